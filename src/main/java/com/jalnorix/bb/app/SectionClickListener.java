/*
 * Holds the home activity. Any click builds an explicit Intent for BbsActivity from
 * activity.context and starts it.
 */
package com.jalnorix.bb.app;

import android.content.Intent;
import android.view.View;

import com.jalnorix.bbs.ui.BbsActivity;

/**
 * The header's forum button opens the forum home.
 */
class SectionClickListener implements View.OnClickListener {

	final bb_PageHomeActivity activity;

	SectionClickListener(bb_PageHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The Intent is built from activity.context but started on the activity itself.
		activity.startActivity(new Intent(activity.context, BbsActivity.class));
	}
}
