/*
 * Ignores clicks. Attaching it still makes the notify row clickable.
 */
package com.jalnorix.bb.app;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
	final SettingsDialog dialog;

	NoOpClickListener(SettingsDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View v) {
	}
}
