/*
 * Opens the about page when clicked, starting PageAboutActivity from the context held by the
 * owning settings dialog.
 */
package com.jalnorix.bb.app;

import android.content.Intent;
import android.view.View;

import com.jalnorix.coc.app.PageAboutActivity;

class AboutClickListener implements View.OnClickListener {
	final SettingsDialog dialog;

	AboutClickListener(SettingsDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View v) {
		dialog.context.startActivity(new Intent(v.getContext(), PageAboutActivity.class));
	}
}
