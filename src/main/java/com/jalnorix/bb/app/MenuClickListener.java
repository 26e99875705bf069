package com.jalnorix.bb.app;

import android.view.View;

/**
 * The home's menu button opens the settings dialog.
 */
class MenuClickListener implements View.OnClickListener {

	final bb_PageHomeActivity activity;

	MenuClickListener(bb_PageHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new SettingsDialog(activity).show();
	}
}
