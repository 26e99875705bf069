/*
 * Opens the article at the captured position through UrlRouter, reading the adapter's current list
 * and context only when the row is clicked.
 */
package com.jalnorix.coc.app.find.yczx;

import android.view.View;

import com.jalnorix.bbs.common.UrlRouter;

class ArticleOpenListener implements View.OnClickListener {
	final ArticleAdapter adapter;
	final int position;

	ArticleOpenListener(ArticleAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		UrlRouter.openTopic(adapter.context, adapter.articles.get(position).Id);
	}
}
