package com.jalnorix.bb.app;

import android.view.View;

/**
 * A tap on the title refreshes the home's channel.
 */
class TitleClickListener implements View.OnClickListener {

	final bb_PageHomeActivity activity;

	TitleClickListener(bb_PageHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadArticlesAsync();
	}
}
