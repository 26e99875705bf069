/*
 * Fetches more of the collect list in the background and reports the outcome in a toast.
 */
package com.jalnorix.coc.app.personal;

import android.os.AsyncTask;

import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.coc.app.R;

/**
 * 加载更多
 * 
 * 
 */
class LoadMoreCollectTask extends AsyncTask<Void, Void, Boolean> {

	final PageCollectListActivity activity;

	LoadMoreCollectTask(PageCollectListActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return activity.collectData.loadMore();
	}

	@Override
	protected void onPostExecute(Boolean result) {
		// The load-more state is ended before any branch, so it is cleared on failure too.
		activity.listView.onLoadMoreComplete();
		if (!result) {
			UrlRouter.showToast(activity, R.string.text_failed_to_load_data);
		} else {
			// newCount is read after loadMore finishes. Only a positive count, say 5, redraws the
			// list, and that count fills the toast.
			if (activity.collectData.newCount > 0) {
				activity.adapter.notifyDataSetChanged();
				UrlRouter.showToastFormatted(
						activity,
						R.string.text_new_datas_loaded,
						activity.collectData.newCount);
			} else {
				UrlRouter.showToast(activity,
						R.string.text_no_more_datas_to_load);
			}
		}

	}

}
