/*
 * Opens the image loading choice through LinkRouter and hands it the settings dialog's image load
 * text view.
 */
package com.jalnorix.bb.app;

import android.view.View;

import com.valrerel.app.navigation.LinkRouter;

class ImageLoadClickListener implements View.OnClickListener {
	final SettingsDialog dialog;

	ImageLoadClickListener(SettingsDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View v) {
		LinkRouter.showImageLoadDialog(v.getContext(), dialog.imageLoadText);
	}
}
