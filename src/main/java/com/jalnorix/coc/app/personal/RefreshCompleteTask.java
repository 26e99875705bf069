/*
 * Ends the collect list's pull-to-refresh without fetching anything. The background step returns 0
 * at once, and onPostExecute closes the refresh state and reports nothing to refresh.
 */
package com.jalnorix.coc.app.personal;

import android.os.AsyncTask;

/**
 * 刷新完成
 * 
 */
class RefreshCompleteTask extends AsyncTask<Void, Void, Integer> {

	final PageCollectListActivity activity;
	RefreshCompleteTask(PageCollectListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	protected Integer doInBackground(Void... params) {
		return 0;
	}

	@Override
	protected void onPostExecute(Integer result) {
		activity.listView.onRefreshComplete();
		activity.listView.onNothingToRefresh();
	}

}
