/*
 * Click listener that closes the article list screen by finishing its activity.
 */
package com.jalnorix.bb.app;

import android.view.View;

class ArticleListBackListener implements View.OnClickListener {
	final bb_ArticleListActivity activity;

	ArticleListBackListener(bb_ArticleListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
