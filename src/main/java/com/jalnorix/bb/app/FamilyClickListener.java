/*
 * Opens FamilyActivity when clicked, starting it from the context held by the owning settings
 * dialog.
 */
package com.jalnorix.bb.app;

import android.content.Intent;
import android.view.View;

import com.valrerel.app.FamilyActivity;

class FamilyClickListener implements View.OnClickListener {
	final SettingsDialog dialog;

	FamilyClickListener(SettingsDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View v) {
		dialog.context.startActivity(new Intent(v.getContext(), FamilyActivity.class));
	}
}
