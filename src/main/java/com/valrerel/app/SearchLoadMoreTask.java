/*
 * Fetches the next search page in the background through searchLoader, then shows a toast if that
 * fails or refreshes the list if it succeeds.
 */
package com.valrerel.app;

import android.os.AsyncTask;

class SearchLoadMoreTask extends AsyncTask<Void, Integer, Boolean> {
	final SearchActivity activity;
	SearchLoadMoreTask(SearchActivity activity) { this.activity = activity; }
	
	protected Boolean loadMoreInBackground(Void... params) { return this.activity.searchLoader.loadMore(); }
	
	protected void onLoadMoreFinished(Boolean result) {
		// The list's load-more state is ended first in every case.
		this.activity.searchListView.onLoadMoreComplete();
		if (!result)
			this.activity.showShortToast(this.activity.getString(R.string.loadmore_failed));
		else {
			this.activity.searchAdapter.notifyDataSetChanged();
			// A page that added zero items marks the list as having no more data.
			if (this.activity.searchLoader.loadedCount == 0)
				this.activity.searchListView.onNoMoreData();
		}
	}
	
	protected Boolean doInBackground(Void... params) { return loadMoreInBackground(params); }
	
	protected void onPostExecute(Boolean result) { onLoadMoreFinished(result); }
}
