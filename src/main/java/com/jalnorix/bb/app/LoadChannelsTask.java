package com.jalnorix.bb.app;

import android.os.AsyncTask;

/**
 * Loads the home's default channel (cache first, then network) and makes it the channel that the
 * headline marquee reads.
 */
class LoadChannelsTask extends AsyncTask<Void, Integer, Void> {

	final bb_PageHomeActivity activity;

	LoadChannelsTask(bb_PageHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Void... params) {
		activity.channelLoader.load();
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		GlobalState.currentChannel = activity.channelLoader;
		activity.handler.post(activity.runnable);
	}
}
