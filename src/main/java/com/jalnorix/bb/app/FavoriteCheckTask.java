/*
 * Asks the article list activity in the background whether it can load more, and redraws the list
 * on the main thread when the answer is true.
 */
package com.jalnorix.bb.app;

import android.os.AsyncTask;

class FavoriteCheckTask extends AsyncTask<Void, Integer, Boolean> {
	final bb_ArticleListActivity activity;

	FavoriteCheckTask(bb_ArticleListActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		// The result is canLoadMore; true redraws the list.
		return activity.canLoadMore();
	}

	@Override
	protected void onPostExecute(Boolean onNewFavorite) {
		if (onNewFavorite) {
			activity.adapter.notifyDataSetChanged();
		}
	}

}
