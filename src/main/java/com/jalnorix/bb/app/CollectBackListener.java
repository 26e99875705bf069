/*
 * Click listener that finishes the favorites list activity, acting as its back control.
 */
package com.jalnorix.bb.app;

import android.view.View;

class CollectBackListener implements View.OnClickListener {
	final bb_PageCollectListActivity activity;

	CollectBackListener(bb_PageCollectListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
