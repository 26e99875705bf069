/*
 * Bound to the settings share row; its onClick body is empty.
 */
package com.valrerel.app;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
	final SettingsFragment fragment;
	ShareClickListener(SettingsFragment fragment){
		this.fragment = fragment;
	}
	public void onClick(View view) { }
}
