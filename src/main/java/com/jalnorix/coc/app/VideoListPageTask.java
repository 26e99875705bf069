/*
 * Runs a pull-to-refresh of the channel loader off the UI thread, then ends the refresh and
 * reports the outcome in a toast.
 */
package com.jalnorix.coc.app;

import android.os.AsyncTask;

import com.jalnorix.bbs.common.UrlRouter;

class VideoListPageTask extends AsyncTask<Void, Void, Boolean> {

	final PageVideoListActivity activity;

	VideoListPageTask(PageVideoListActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Boolean doInBackground(Void... data) {
		return activity.channelLoader.refresh();
	}

	@Override
	protected void onPostExecute(Boolean success) {
		// The refresh indicator is ended first, on success or failure. With newItemCount 3 the
		// list is redrawn and the count toast shows 3.
		activity.listView.onRefreshComplete();
		if ( !success ) {
			UrlRouter.showToast(activity.context, activity.getString(R.string.REFRESH_FAILED));
		} else {
			if ( activity.channelLoader.newItemCount > 0 ) {
				activity.adapter.notifyDataSetChanged();
				UrlRouter.showToast(activity.context, activity.getString(R.string.common_loading_page_count, activity.channelLoader.newItemCount));
			} else {
				UrlRouter.showToast(activity.context, activity.getString(R.string.common_loading_page_finished));
			}
		}
	}

}
