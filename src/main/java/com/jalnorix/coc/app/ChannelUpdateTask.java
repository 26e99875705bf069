/*
 * Fetches the next page of the current channel in the background and reports the outcome on the UI
 * thread as a code that picks one of three reactions.
 */
package com.jalnorix.coc.app;

import android.os.AsyncTask;

import com.jalnorix.bbs.common.UrlRouter;

class ChannelUpdateTask extends AsyncTask<Void, Void, Integer> {
    final PageArticleListActivity activity;

    ChannelUpdateTask(PageArticleListActivity activity) {
        this.activity = activity;
    }

    // -1: fetch failed, 0: nothing more to fetch, 1: fetched
    @Override
    protected Integer doInBackground(Void... params) {
        // hasMore is checked first, so a channel with nothing left never calls fetchNext.
        if (activity.channelLoader.hasMore()) {
            if (activity.channelLoader.fetchNext()) {
                return 1;
            }
            return -1;
        }
        return 0;
    }

    @Override
    protected void onPostExecute(Integer result) {
        // The list's update indicator is ended before the code is handled, so it stops on failure,
        // at the end of data and on success alike.
        activity.listView.onUpdateFinished();
        switch (result) {
            case -1:
                // On failure the list keeps its rows and only the load-failed message is shown.
                UrlRouter.showMessage(activity.context, activity.getString(R.string.LOAD_ARTICLES_FAIL));
                break;
            case 0:
                activity.listView.onNoMoreData();
                break;
            case 1:
                activity.adapter.notifyDataSetChanged();
                break;
        }
    }
}
