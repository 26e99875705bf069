package com.valrerel.app;

import android.os.AsyncTask;

class SearchLoadMoreTask extends AsyncTask<Void, Integer, Boolean> {
	final SearchActivity activity;
	SearchLoadMoreTask(SearchActivity activity) { this.activity = activity; }
	
	protected Boolean loadMoreInBackground(Void... params) { return this.activity.searchList.loadMore(); }
	
	protected void onLoadMoreFinished(Boolean result) {
		// onLoadMoreComplete runs on both outcomes, but the adapter is notified only on success.
		this.activity.resultListView.onLoadMoreComplete();
		if (!result)
			this.activity.showShortToast(this.activity.getString(R.string.loadmore_failed));
		else
			this.activity.adapter.notifyDataSetChanged();
	}
	
	protected Boolean doInBackground(Void... params) { return loadMoreInBackground(params); }
	
	protected void onPostExecute(Boolean result) { onLoadMoreFinished(result); }
}
