/*
 * Checks off the UI thread whether the activity has channel data and, if it does, redraws the
 * video list adapter.
 */
package com.jalnorix.coc.app;

import android.os.AsyncTask;

class VideoListLoadMoreTask extends AsyncTask<Void, Void, Boolean> {

	final PageVideoListActivity activity;

	VideoListLoadMoreTask(PageVideoListActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Boolean doInBackground(Void... data) {
		return activity.hasChannelData();
	}
	
	@Override
	protected void onPostExecute(Boolean loaded) {
		if ( loaded ) {
			activity.adapter.notifyDataSetChanged();
		}
	}
	
}
