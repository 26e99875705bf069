/*
 * On click, closes the sliding menu if it is open; when the menu is closed, the click does
 * nothing.
 */
package com.valrerel.app;

import android.view.View;
import android.view.View.OnClickListener;

class HomeMenuClickListener implements OnClickListener {
	final HomeActivity activity;
	HomeMenuClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.slidingMenu.isMenuOpen()) {
			activity.slidingMenu.closeMenu();
		}
	}
}
