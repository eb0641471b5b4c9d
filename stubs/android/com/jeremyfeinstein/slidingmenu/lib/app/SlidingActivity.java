/*
 * Stand-in for the SlidingMenu library's activity, which no registry serves: only the members that
 * the app calls. The menu layout is added over the content view, so the activity's findViewById
 * finds the views of both.
 */
package com.jeremyfeinstein.slidingmenu.lib.app;

import android.app.Activity;
import android.view.ViewGroup.LayoutParams;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class SlidingActivity extends Activity {
	private SlidingMenu mSlidingMenu;

	public void setBehindContentView(int layoutResID) {
		mSlidingMenu = new SlidingMenu(this);
		getLayoutInflater().inflate(layoutResID, mSlidingMenu);
		addContentView(mSlidingMenu, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
	}

	public SlidingMenu getSlidingMenu() {
		// This stub returns null until setBehindContentView runs, unlike the library, which
		// creates the menu in onCreate.
		return mSlidingMenu;
	}
}
