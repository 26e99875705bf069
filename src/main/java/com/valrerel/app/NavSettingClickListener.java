/*
 * Hides the home menu and clears the static HomeActivity.showSplash flag, which HomeFlingListener
 * needs before it accepts a fling.
 */
package com.valrerel.app;

import android.view.View;
import android.view.View.OnClickListener;

class NavSettingClickListener implements OnClickListener {
	final CenterFragment centerFragment;
	NavSettingClickListener(CenterFragment fragment) {
		centerFragment = fragment;
	}

	@Override
	public void onClick(View v) {
		centerFragment.homeActivity.hideMenu();
		HomeActivity.showSplash = false;
	}

}
