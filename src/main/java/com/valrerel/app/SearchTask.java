package com.valrerel.app;

import android.os.AsyncTask;
import android.view.View;

class SearchTask extends AsyncTask<Void, Integer, Boolean> {
	final SearchActivity activity;
	final String keyword;
	SearchTask(SearchActivity activity, String keyword) {
		this.activity=activity;
		this.keyword=keyword;
	}

	protected Boolean searchInBackground(Void... params) {
		return activity.searchList.search(this.keyword);
	}

	protected void onSearchFinished(Boolean result) {
		activity.progressBar.setVisibility(View.GONE);
		activity.searchButton.setEnabled(true);
		activity.adapter.notifyDataSetChanged();
		
		// Order matters: a failure toast wins even if the adapter holds items. A successful search
		// with zero items keeps the list hidden.
		if (!result) {
			activity.showShortToast("搜索失败");
		} else if (activity.adapter.getCount() == 0) {
			activity.showShortToast("没有搜索到相关文章");
		} else {
			activity.resultListView.setVisibility(View.VISIBLE);
			activity.showShortToast("搜索完成");
		}
	}

	/**
	 * Disables the button and hides old results until onSearchFinished re-enables it.
	 */
	protected void onPreExecute() {
		activity.searchButton.setEnabled(false);
		activity.resultListView.setVisibility(View.GONE);
		activity.progressBar.setVisibility(View.VISIBLE);
	}

	protected Boolean doInBackground(Void... params) {
		return searchInBackground(params);
	}

	protected void onPostExecute(Boolean result) {
		onSearchFinished(result);
	}
}
