/*
 * Starts a new ClearCacheTask on every click, because an AsyncTask instance can only be executed
 * once.
 */
package com.jalnorix.bb.app;

import android.view.View;

class ClearCacheClickListener implements View.OnClickListener {
	final SettingsDialog dialog;

	ClearCacheClickListener(SettingsDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View v) {
		(new ClearCacheTask(this)).execute(new Void[0]);
	}
}
