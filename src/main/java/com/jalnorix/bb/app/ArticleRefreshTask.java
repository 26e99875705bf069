/*
 * Runs a refresh of the article loader in the background and reports the outcome on the main
 * thread.
 */
package com.jalnorix.bb.app;

import android.os.AsyncTask;

import com.valrerel.app.MainApp;
import com.valrerel.app.widget.AppToast;

/**
 * 
 * Refresh for {@link bb_ArticleListActivity}.
 * 
 */

class ArticleRefreshTask extends AsyncTask<Void, Integer, Boolean> {

	final bb_ArticleListActivity activity;

	ArticleRefreshTask(bb_ArticleListActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		// The loader's boolean result is passed unchanged to onPostExecute.
		boolean refreshSuccess = activity.loader.refresh();
		return refreshSuccess;
	}

	@Override
	protected void onPostExecute(Boolean success) {

		// refresh complete
		activity.articleList.onRefreshComplete();

		// refresh fail, show tip
		if (!success) {
			// The refresh indicator has already been stopped at this point, so it also ends when
			// the refresh fails.
			activity.showShortToast(activity.getString(R.string.REFRESH_FAILED));
			return;
		}

		// show new articles count
		if (activity.loader.newCount > 0) {
			// Rows are redrawn only when newCount is positive. The count toast plays sound only if
			// the app has sound enabled; the no-new-articles toast is always silent.
			activity.adapter.notifyDataSetChanged();
			AppToast.makeText(activity, activity.getString(R.string.NEW_ARTICLES_COUNT, activity.loader.newCount),
					((MainApp) activity.getApplicationContext()).isSoundEnabled()).show();
		} else {
			AppToast.makeText(activity, activity.getString(R.string.NO_NEW_ARTICLES), false).show();
		}
	}
}
