/*
 * Loads the list activity's channel. The list is hidden on the UI thread and channelLoader.load
 * runs in the background. Afterwards the adapter is refreshed, the list is shown again and
 * loadNextPage is called.
 */
package com.jalnorix.coc.app;

import android.os.AsyncTask;
import android.view.View;

class ChannelLoadTask extends AsyncTask<Void, Void, Void> {
    final PageArticleListActivity activity;

    ChannelLoadTask(PageArticleListActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        activity.listView.setVisibility(View.GONE);
    }

    @Override
    protected Void doInBackground(Void... params) {
        activity.channelLoader.load();
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        activity.adapter.notifyDataSetChanged();
        activity.listView.setVisibility(View.VISIBLE);
        // loadNextPage runs only after the first load has finished and the list is visible again.
        activity.loadNextPage();
    }
}
