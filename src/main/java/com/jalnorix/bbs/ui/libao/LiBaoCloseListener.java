/*
 * Closes the gift pack detail screen when the header's back button is tapped.
 */
package com.jalnorix.bbs.ui.libao;

import android.view.View;

class LiBaoCloseListener implements View.OnClickListener {
	final LibaoInfoActivity activity;

	LiBaoCloseListener(LibaoInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
