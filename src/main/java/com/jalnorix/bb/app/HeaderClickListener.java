package com.jalnorix.bb.app;

import android.view.View;

/**
 * The header's settings button opens the settings dialog, as the menu button does.
 */
class HeaderClickListener implements View.OnClickListener {

	final bb_PageHomeActivity activity;

	HeaderClickListener(bb_PageHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new SettingsDialog(activity).show();
	}
}
