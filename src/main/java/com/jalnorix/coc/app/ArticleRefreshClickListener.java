/*
 * Reloads the article by calling the activity's loadArticle, whichever view was clicked.
 */
package com.jalnorix.coc.app;

import android.view.View;
import android.view.View.OnClickListener;

class ArticleRefreshClickListener implements OnClickListener {
	
	final DemoArticleActivity activity;
	
	ArticleRefreshClickListener(DemoArticleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.loadArticle();
	}

}
