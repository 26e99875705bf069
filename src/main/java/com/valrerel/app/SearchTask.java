/*
 * Runs a first-page search for one keyword in the background; while it runs, the search button is
 * disabled and the list is hidden behind the loading view.
 */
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
		return activity.searchLoader.loadFirstPage(this.keyword);
	}

	protected void onSearchFinished(Boolean result) {
		activity.loadView.setVisibility(View.GONE);
		activity.searchButton.setEnabled(true);
		activity.searchAdapter.notifyDataSetChanged();
		activity.searchListView.resetFooter();
		
		// A failure shows a search-failed toast and an empty adapter a no-matching-articles toast;
		// only a non-empty result reveals the list, with a search-complete toast.
		if (!result) {
			activity.showShortToast("搜索失败");
		} else if (activity.searchAdapter.getCount() == 0) {
			activity.showShortToast("没有搜索到相关文章");
		} else {
			activity.searchListView.setVisibility(View.VISIBLE);
			activity.showShortToast("搜索完成");
		}
	}

	protected void onPreExecute() {
		activity.searchButton.setEnabled(false);
		activity.searchListView.setVisibility(View.GONE);
		activity.loadView.setVisibility(View.VISIBLE);
	}

	protected Boolean doInBackground(Void... params) {
		return searchInBackground(params);
	}

	protected void onPostExecute(Boolean result) {
		onSearchFinished(result);
	}
}
