/*
 * Asks the activity off the UI thread whether it has data and, if it does, redraws the gallery
 * adapter.
 */
package com.jalnorix.coc.app;

import android.os.AsyncTask;

class ZxglReloadTask extends AsyncTask<Void, Void, Boolean> {

	final PageZxglActivity activity;

	ZxglReloadTask(PageZxglActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Boolean doInBackground(Void... data) {
		return activity.hasData();
	}

	@Override
	protected void onPostExecute(Boolean loaded) {
		if ( loaded ) {
			activity.galleryAdapter.notifyDataSetChanged();
		}
	}
	
}
