package seo.zinlib;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
