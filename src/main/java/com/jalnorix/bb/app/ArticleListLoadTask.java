/*
 * Loads the article list's first data off the main thread and hides the list behind a loading view
 * until the load finishes. Search lists call refresh instead of load, and only non-search lists go
 * on to load more articles afterwards.
 */
package com.jalnorix.bb.app;

import android.os.AsyncTask;
import android.view.View;

class ArticleListLoadTask extends AsyncTask<Void, Integer, Void> {

	final bb_ArticleListActivity activity;

	ArticleListLoadTask(bb_ArticleListActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.articleList.setVisibility(View.GONE);
		activity.loadingView.setVisibility(View.VISIBLE);
	}

	@Override
	protected Void doInBackground(Void... params) {
		if (activity.isSearch) {
			activity.loader.refresh();
		} else {
			activity.loader.load();
		}

		return null;
	}

	@Override
	protected void onPostExecute(Void result) {

		// The adapter is notified before the list is shown again, so the newly loaded rows are on
		// screen when it becomes visible.
		activity.adapter.notifyDataSetChanged();

		// show article list, hide loadingView
		activity.articleList.setVisibility(View.VISIBLE);
		activity.loadingView.setVisibility(View.GONE);

		if (!activity.isSearch) {
			// 加载更多文章
			activity.loadMoreArticles();
		}

	}

}
