/*
 * Loads the next page of the personal article list in the background, then on the main thread ends
 * the load-more state and reports the result in a toast.
 */
package com.jalnorix.coc.app.personal;

import android.os.AsyncTask;

import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.coc.app.R;

class LoadMoreTask extends AsyncTask<Void, Void, Boolean> {

	final PersonalCenterActivity activity;

	LoadMoreTask(PersonalCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		// This calls loadNextPage without the hasNextPage check that
		// PersonalCenterActivity.loadMore makes.
		return activity.articleList.loadNextPage();
	}

	@Override
	protected void onPostExecute(Boolean result) {
		activity.listView.onLoadMoreComplete();
		if (!result) {
			UrlRouter.showToast(activity.context,
					R.string.text_failed_to_load_data);
		} else {
			// Only a positive newCount redraws the list; a count of 5 fills the loaded-items
			// message, and 0 gives the nothing-more message.
			if (activity.articleList.newCount > 0) {
				activity.adapter.notifyDataSetChanged();
				UrlRouter.showToastText(activity.context,
						activity.getString(R.string.text_new_datas_loaded,
								activity.articleList.newCount));
			} else {
				UrlRouter.showToastText(activity.context,
						activity.getString(R.string.text_no_more_datas_to_load));
			}
		}
	}
}
