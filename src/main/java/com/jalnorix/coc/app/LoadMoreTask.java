/*
 * Loads more items into the current channel in the background. On the UI thread it ends the list's
 * load-more indicator and reports the outcome to the user in a message.
 */
package com.jalnorix.coc.app;

import android.os.AsyncTask;

import com.jalnorix.bbs.common.UrlRouter;

class LoadMoreTask extends AsyncTask<Void, Void, Boolean> {
    final PageArticleListActivity activity;

    LoadMoreTask(PageArticleListActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return activity.channelLoader.loadMore();
    }

    @Override
    protected void onPostExecute(Boolean result) {
        activity.listView.onLoadMoreFinished();
        if (!result) {
            UrlRouter.showMessage(activity.context, activity.getString(R.string.error_network));
        } else {
            // loadedCount decides the message: with 4 new items the list is redrawn and 4 appears
            // in the tips text; with 0 the list is left as it is and the no-new-item tip is shown.
            if (activity.channelLoader.loadedCount > 0) {
                activity.adapter.notifyDataSetChanged();
                UrlRouter.showMessage(activity.context, activity.getString(R.string.tips_loaded_new_items, activity.channelLoader.loadedCount));
            } else {
                UrlRouter.showMessage(activity.context, activity.getString(R.string.tips_no_new_item));
            }
        }
    }
}
