/*
 * Handles each page of forum articles loaded for PlayerHomeActivity by updating the activity's
 * shared page counter and article list, then redrawing the grid adapter. Whatever the response, it
 * closes the loading dialog and ends the pull-to-refresh animation.
 */
package com.jalnorix.coc.app.find.photo;

import android.util.Log;

import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.ForumInfoListResponse;
import com.jalnorix.bbs.widget.LoadingDialogManager;

class ForumListCallback implements ResultCallback<ForumInfoListResponse> {

    final PlayerHomeActivity activity;

    ForumListCallback(PlayerHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ForumInfoListResponse response) {
        // A null response or null list only logs, and the adapter keeps the items it already
        // shows.
        if (response == null || response.List == null) {

            Log.i(PlayerHomeActivity.TAG, "无数据");
        } else {
            // Page 0 means a first load or pull-down refresh. setArticles replaces the list and
            // sets page to 1, unless the page is empty.
            if (activity.page == 0) {
                activity.setArticles(response.List);
            } else {
                // For later pages, page advances only when items arrive, so an empty pull-up asks
                // for the same page again next time.
                if (response.List.size() > 0) {
                    activity.page++;
                } else {
                    UrlRouter.showToast(activity.context, "没有更多数据！");
                }
                activity.articles.addAll(response.List);
            }
            activity.adapter.setArticles(activity.articles);
            activity.adapter.notifyDataSetChanged();
        }

        LoadingDialogManager.dismiss();
        activity.gridView.onRefreshComplete();
    }
}
