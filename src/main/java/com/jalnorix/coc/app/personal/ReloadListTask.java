/*
 * Loads the personal article list in the background with the list hidden behind the loading view,
 * then redraws the list and shows it.
 */
package com.jalnorix.coc.app.personal;

import android.os.AsyncTask;
import android.view.View;

class ReloadListTask extends AsyncTask<Void, Void, Void> {

	final PersonalCenterActivity activity;

	ReloadListTask(PersonalCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Void... params) {
		if (activity.forceReload) {
			activity.articleList.loadNextPage();
		} else {
			activity.articleList.loadFirstPage();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		activity.adapter.notifyDataSetChanged();

		activity.listView.setVisibility(View.VISIBLE);
		activity.loadingView.setVisibility(View.GONE);
		
		// Only the first-page path calls loadFavorites, which fetches the following page, so an
		// initial load fetches up to two pages.
		if(!activity.forceReload){
			activity.loadFavorites();
		}

	}

	@Override
	protected void onPreExecute() {
		activity.listView.setVisibility(View.GONE);
		activity.loadingView.setVisibility(View.VISIBLE);
	}

}
