/*
 * Loads stored favorites in the background, then on the main thread shows the list, hides the
 * loading view and redraws the rows.
 */
package com.jalnorix.bb.app;

import android.os.AsyncTask;
import android.view.View;

class CollectLoadTask extends AsyncTask<Void, Integer, Void> {

	final bb_PageCollectListActivity activity;

	CollectLoadTask(bb_PageCollectListActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Void... params) {
		activity.collectLoader.loadFavorites();
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		activity.collectList.setVisibility(View.VISIBLE);
		activity.loadingView.setVisibility(View.GONE);
		activity.adapter.notifyDataSetChanged();
	}

}
