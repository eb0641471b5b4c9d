/*
 * Endpoint constants for the app server; the login and menu pages are built from WEB_SERVER_IP,
 * whose host Common also uses to decide which links stay in the WebView.
 */
package kr.co.zaldarex;

public class URLInfo {

	// The WebView gives these pages the "android" bridge, so they load over HTTPS.
	public static final String WEB_SERVER_IP = "https://www.app-server.example";
	public static final String Account_Login = WEB_SERVER_IP + "/Account/Login";

	public static final String Menu_About = WEB_SERVER_IP + "/Menu/About";
	public static final String Menu_PrivacyPolicy = WEB_SERVER_IP
			+ "/Menu/Privacy";
	public static final String Menu_TermsOfUse = WEB_SERVER_IP + "/Menu/Terms";

	public static final String GCM_SEND_ID = "";
	/**
	 * Full literals, so changing WEB_SERVER_IP does not move these.
	 */
	public static final String GCM_RegIdRegister = "http://www.app-server.example"
			+ "/GCM/regIdRegister";
	public static final String GCM_GetMyRegId = "http://www.app-server.example"
			+ "/GCM/getMyRegId";
}
