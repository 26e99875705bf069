/*
 * Opens LinkRouter's image load dialog on click, passing the clicked view's context and the
 * fragment's imageSelectText view.
 */
package com.valrerel.app;

import android.view.View;

import com.valrerel.app.navigation.LinkRouter;

class ImageSelectClickListener implements View.OnClickListener {
	final SettingsFragment fragment;
	ImageSelectClickListener(SettingsFragment fragment){ this.fragment = fragment; }
	
	public void onClick(View view) { LinkRouter.showImageLoadDialog(view.getContext(), this.fragment.imageSelectText); }
}
