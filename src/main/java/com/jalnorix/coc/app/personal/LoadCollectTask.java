/*
 * Loads the collect list off the main thread, then shows the list, hides the loading view and
 * redraws the rows. The activity's collectData, listView, loadingView and adapter must be set
 * before the task runs.
 */
package com.jalnorix.coc.app.personal;

import android.os.AsyncTask;
import android.view.View;

/**
 * 加载收藏列表异步任务
 * 
 * 
 */
class LoadCollectTask extends AsyncTask<Void, Void, Void> {

	final PageCollectListActivity activity;

	LoadCollectTask(PageCollectListActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Void... params) {
		activity.collectData.load();
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		activity.listView.setVisibility(View.VISIBLE);
		activity.loadingView.setVisibility(View.GONE);

		activity.adapter.notifyDataSetChanged();
	}

}
