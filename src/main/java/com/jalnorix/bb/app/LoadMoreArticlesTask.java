/*
 * Loads the next page of articles in the background and then updates the list according to the
 * result code.
 */
package com.jalnorix.bb.app;

import android.os.AsyncTask;

class LoadMoreArticlesTask extends AsyncTask<Void, Integer, Integer> {

	final bb_ArticleListActivity activity;

	LoadMoreArticlesTask(bb_ArticleListActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Integer doInBackground(Void... params) {
		boolean hasMoreArticles = activity.loader.hasMore();
		// Result codes: 0 when the loader has no more pages, 1 when loadMore succeeded, and -1
		// when it failed.
		int returnCode = 0;

		if (hasMoreArticles) {
			returnCode = activity.loader.loadMore() ? 1 : -1;
		}

		return returnCode;
	}

	@Override
	protected void onPostExecute(Integer loadStatus) {
		// The load-more indicator ends before the result is checked, so it stops on failure too.
		activity.articleList.onLoadMoreComplete();
		switch (loadStatus) {
		case -1:
			activity.showShortToast(activity.getString(R.string.LOAD_ARTICLES_FAIL));
			break;

		case 0:
			activity.articleList.onNoMoreData();
			break;

		case 1:
			activity.adapter.notifyDataSetChanged();
			break;

		default:
			break;
		}

	}

}
