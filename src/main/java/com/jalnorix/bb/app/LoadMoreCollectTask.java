/*
 * Runs collectLoader.loadMore off the UI thread. Back on the UI thread, it ends the list's
 * load-more state and then takes one of three outcomes: a failure toast, an adapter refresh, or
 * marking the list as having no more data.
 */
package com.jalnorix.bb.app;

import android.os.AsyncTask;

/**
 * 加载更多收藏
 */
class LoadMoreCollectTask extends AsyncTask<Void, Integer, Boolean> {

	final bb_PageCollectListActivity activity;

	LoadMoreCollectTask(bb_PageCollectListActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		// Runs on the AsyncTask's worker thread, so the loader must not touch views here.
		return activity.collectLoader.loadMore();
	}

	@Override
	protected void onPostExecute(Boolean result) {
		// Called before the three branches, so the list can request again whatever the outcome.
		activity.collectList.onLoadMoreComplete();
		// false means the load failed; true with newCount 0 means nothing more was stored.
		if (!result) {
			activity.showShortToast(activity.getString(R.string.LOAD_ARTICLES_FAIL));
		} else if (activity.collectLoader.newCount > 0) {
			activity.adapter.notifyDataSetChanged();
		} else {
			activity.collectList.onNoMoreData();
		}
	}
}
