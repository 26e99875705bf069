/*
 * Runs PersonalCenterActivity.loadMore in the background and redraws the article list only when a
 * page loaded. A false result, including the case of no next page, changes nothing.
 */
package com.jalnorix.coc.app.personal;

import android.os.AsyncTask;

class RefreshAdapterTask extends AsyncTask<Void, Void, Boolean> {

	final PersonalCenterActivity activity;

	RefreshAdapterTask(PersonalCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return activity.loadMore();
	}

	@Override
	protected void onPostExecute(Boolean result) {
		if (result) {
			activity.adapter.notifyDataSetChanged();

		}
	}

}
