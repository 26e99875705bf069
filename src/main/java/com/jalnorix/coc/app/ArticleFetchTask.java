/*
 * Runs the list activity's canLoadMore check off the UI thread. Back on the UI thread, it redraws
 * the list through the adapter only when the check returned true.
 */
package com.jalnorix.coc.app;

import android.os.AsyncTask;

class ArticleFetchTask extends AsyncTask<Void, Void, Boolean> {
    final PageArticleListActivity activity;

    ArticleFetchTask(PageArticleListActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return activity.canLoadMore();
    }

    @Override
    protected void onPostExecute(Boolean result) {
        if (result) {
            activity.adapter.notifyDataSetChanged();
        }
    }
}
