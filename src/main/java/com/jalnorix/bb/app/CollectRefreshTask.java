/*
 * Load-more step for the favorites list that does no background work; on completion it ends the
 * load-more indicator and marks that there is no more data.
 */
package com.jalnorix.bb.app;

import android.os.AsyncTask;

class CollectRefreshTask extends AsyncTask<Void, Integer, Integer> {

	final bb_PageCollectListActivity activity;

	CollectRefreshTask(bb_PageCollectListActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Integer doInBackground(Void... params) {
		return 0;
	}

	@Override
	protected void onPostExecute(Integer loadStatus) {
		activity.collectList.onLoadMoreComplete();
		activity.collectList.onNoMoreData();
	}

}
