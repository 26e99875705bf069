/*
 * Refreshes the personal article list in the background and passes the outcome to the main thread
 * as an integer.
 */
package com.jalnorix.coc.app.personal;

import android.os.AsyncTask;

import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.coc.app.R;

class PullRefreshTask extends AsyncTask<Void, Void, Integer> {

	final PersonalCenterActivity activity;

	PullRefreshTask(PersonalCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Integer doInBackground(Void... params) {
		if (activity.articleList.canRefresh()) {
			// 1 means refreshed, -1 a failed refresh, and 0 that canRefresh said no. onPostExecute
			// ends the refresh state first. Then 1 redraws the list, -1 shows a network-failure
			// toast and 0 marks nothing to refresh.
			return activity.articleList.refresh() ? 1 : -1;
		}
		return 0;
	}

	@Override
	protected void onPostExecute(Integer result) {
		activity.listView.onRefreshComplete();
		switch (result) {
		case -1:
			UrlRouter.showToast(activity.context,
					R.string.text_network_failure);
			break;
		case 0:
			activity.listView.onNothingToRefresh();
			break;
		case 1:
			activity.adapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}

}
