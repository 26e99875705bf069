/*
 * Applies one page of a user's posts to the articles activity. On page 0 it replaces the list or
 * shows the empty layout; on later pages it either appends the rows or rolls the page counter
 * back.
 */
package com.jalnorix.bbs.ui.user;

import android.view.View;

import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.ForumInfoListResponse;
import com.jalnorix.bbs.widget.LoadingDialogManager;

class UserArticlesCallback implements ResultCallback<ForumInfoListResponse> {
    final UserArticlesActivity activity;

    UserArticlesCallback(UserArticlesActivity userArticlesActivity) {

        this.activity = userArticlesActivity;
    }


    @Override
    public void onResult(ForumInfoListResponse r) {
        LoadingDialogManager.dismiss();

        activity.response = r;
        // A null response, a null list and an empty list all count as no data.
        if (activity.response == null || activity.response.List == null || activity.response.List.size() == 0) {
            if (activity.page == 0) {
                activity.listView.setVisibility(View.GONE);
                // A userId of 0 selects the first-person empty message; any other id selects the
                // third-person one.
                if (activity.userId == 0) {
                    activity.emptyLayout.setMessage("您还没有发表任何帖子哦~~");
                } else {
                    activity.emptyLayout.setMessage("TA还没有发表任何帖子哦~~");
                }
                activity.emptyLayout.setVisibility(View.VISIBLE);

            } else {
                UrlRouter.showToast(activity.context, "没有更多数据了");
                // Undo the increment made by the pull-up listener. For example, if page 3 comes
                // back empty, page returns to 2 and the next pull asks for 3 again.
                activity.page--;
            }
        } else {

            // Page 0 replaces earlier rows so a reload does not duplicate them; later pages
            // append.
            if (activity.page == 0) {
                activity.articles.clear();
                activity.articles.addAll(activity.response.List);
                activity.emptyLayout.setVisibility(View.GONE);
            } else {
                activity.articles.addAll(activity.response.List);
            }
            activity.adapter.notifyDataSetChanged();
        }

        // Always ends the pull-to-refresh indicator, whether or not data arrived.
        activity.listView.onRefreshComplete();
    }
}
