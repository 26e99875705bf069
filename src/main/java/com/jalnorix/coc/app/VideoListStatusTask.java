/*
 * Loads the next page of the channel when one exists, and maps the outcome to a status code
 * handled on the UI thread.
 */
package com.jalnorix.coc.app;

import android.os.AsyncTask;

import com.jalnorix.bbs.common.UrlRouter;

class VideoListStatusTask extends AsyncTask<Void, Void, Integer> {

	final PageVideoListActivity activity;

	VideoListStatusTask(PageVideoListActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Integer doInBackground(Void... data) {
		// 1: next page loaded, -1: loading failed, 0: nothing more to load
		if (activity.channelLoader.hasMore()) {
			if (activity.channelLoader.loadMore()) {
				return 1;
			} else {
				return -1;
			}
		}
		return 0;
	}

	@Override
	protected void onPostExecute(Integer status) {
		// The load-more indicator ends first for every status. Status 0 marks the list as having
		// no more data, -1 shows a network error toast, and 1 redraws the list.
		activity.listView.onLoadMoreComplete();
		switch (status) {
		case -1:
			UrlRouter.showToast(activity.context, activity.getString(R.string.common_loading_network_error_0110));
			break;
		case 0:
			activity.listView.setNoMoreData();
			break;
		case 1:
			activity.adapter.notifyDataSetChanged();
			break;
		}
	}

}
