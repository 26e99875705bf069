/*
 * When the navigation menu button is clicked, opens the home activity's menu through showMenu.
 */
package com.valrerel.app;

import android.view.View;
import android.view.View.OnClickListener;

class NavMenuClickListener implements OnClickListener {
	final CenterFragment centerFragment;
	NavMenuClickListener(CenterFragment fragment) {
		centerFragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		centerFragment.homeActivity.showMenu();
	}

}
