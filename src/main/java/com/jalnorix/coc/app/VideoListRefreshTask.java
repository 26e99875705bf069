/*
 * Loads the first page of the current channel off the UI thread while the list is hidden. It then
 * redraws the adapter, shows the list and calls loadHeader.
 */
package com.jalnorix.coc.app;

import android.os.AsyncTask;
import android.view.View;

class VideoListRefreshTask extends AsyncTask<Void, Void, Void> {

	final PageVideoListActivity activity;

	VideoListRefreshTask(PageVideoListActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Void... data) {
		activity.channelLoader.loadFirstPage();
		return null;
	}
	
	@Override
	protected void onPreExecute() {
		activity.listView.setVisibility(View.GONE);
	}

	@Override
	protected void onPostExecute(Void data) {
		activity.adapter.notifyDataSetChanged();
		activity.listView.setVisibility(View.VISIBLE);
		activity.loadHeader();
	}

}
