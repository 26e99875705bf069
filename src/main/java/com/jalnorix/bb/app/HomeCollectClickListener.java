/*
 * Opens the list of collected articles by starting bb_PageCollectListActivity from the home
 * activity that owns this listener.
 */
package com.jalnorix.bb.app;

import android.content.Intent;
import android.view.View;

class HomeCollectClickListener implements View.OnClickListener {
	final bb_PageHomeActivity activity;

	HomeCollectClickListener(bb_PageHomeActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.startActivity(new Intent(activity.context, bb_PageCollectListActivity.class));
	}
}
