/*
 * Opens the font size choice through LinkRouter and hands it the settings dialog's font size text
 * view.
 */
package com.jalnorix.bb.app;

import android.view.View;

import com.valrerel.app.navigation.LinkRouter;

class FontSizeClickListener implements View.OnClickListener {
	final SettingsDialog dialog;

	FontSizeClickListener(SettingsDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View v) {
		LinkRouter.showFontSizeDialog(v.getContext(), dialog.fontSizeText);
	}
}
