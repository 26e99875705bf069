package com.jalnorix.bb.app;

import android.os.AsyncTask;

/**
 * Refreshes the home's channel when its cache has expired; the marquee reads the loader as it
 * goes, so it shows the new headlines by itself.
 */
class LoadArticlesTask extends AsyncTask<Void, Integer, Boolean> {

	final bb_PageHomeActivity activity;

	LoadArticlesTask(bb_PageHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return activity.canLoadMore();
	}
}
