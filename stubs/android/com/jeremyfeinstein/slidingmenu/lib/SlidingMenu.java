/*
 * Stand-in for the SlidingMenu library's menu view, which no registry serves: only the members
 * that the app calls. The menu lies over the content, hidden until toggled, and leaves
 * behindOffset pixels of the content uncovered on the right. It does not slide or follow touches.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

	public SlidingMenu(Context context) {
		super(context);
		setVisibility(GONE);
	}

	public void setBehindOffset(int offset) {
		setPadding(0, 0, offset, 0);
	}

	/** Shows the menu when hidden, hides it when shown. */
	public void toggle(boolean animate) {
		setVisibility(getVisibility() == VISIBLE ? GONE : VISIBLE);
	}
}
