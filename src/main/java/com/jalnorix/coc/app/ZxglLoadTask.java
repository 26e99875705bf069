/*
 * Refreshes the gallery loader off the UI thread, then redraws the gallery adapter and calls
 * loadGallery.
 */
package com.jalnorix.coc.app;

import android.os.AsyncTask;

class ZxglLoadTask extends AsyncTask<Void, Void, Void> {

	final PageZxglActivity activity;

	ZxglLoadTask(PageZxglActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Void... data) {
		activity.galleryLoader.refresh();
		return null;
	}

	/**
	 * Nothing needs preparing before the background refresh.
	 */
	@Override
	protected void onPreExecute() {
	}

	@Override
	protected void onPostExecute(Void data) {
		activity.galleryAdapter.notifyDataSetChanged();
		activity.loadGallery();
	}

}
