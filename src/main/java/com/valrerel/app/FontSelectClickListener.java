/*
 * Shows LinkRouter's font size dialog on click, passing the clicked view's context and the
 * fragment's fontSelectText view.
 */
package com.valrerel.app;

import android.view.View;

import com.valrerel.app.navigation.LinkRouter;

class FontSelectClickListener implements View.OnClickListener {
	final SettingsFragment fragment;
	FontSelectClickListener(SettingsFragment fragment) {
		this.fragment = fragment;
	}

	public void onClick(View view) {
		LinkRouter.showFontSizeDialog(view.getContext(), this.fragment.fontSelectText);
	}
}
