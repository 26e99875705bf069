/*
 * On any click, slides the splash view out through HomeActivity.slideOutSplash.
 */
package com.valrerel.app;

import android.view.View;
import android.view.View.OnClickListener;

class HomeClickListener implements OnClickListener {
	final HomeActivity activity;
	HomeClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.slideOutSplash();
	}
}
