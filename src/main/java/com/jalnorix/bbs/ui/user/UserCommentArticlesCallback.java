/*
 * Applies one page of the commented-articles list to its activity. On page 0 it replaces the rows
 * or shows the empty layout; on later pages it appends rows or rolls the page counter back.
 */
package com.jalnorix.bbs.ui.user;

import android.view.View;

import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.ForumInfoListResponse;
import com.jalnorix.bbs.widget.LoadingDialogManager;

class UserCommentArticlesCallback implements ResultCallback<ForumInfoListResponse> {
    final UserCommentArticlesActivity activity;

    UserCommentArticlesCallback(UserCommentArticlesActivity userCommentArticlesActivity) {

        this.activity = userCommentArticlesActivity;
    }


    @Override
    public void onResult(ForumInfoListResponse r) {
        LoadingDialogManager.dismiss();
        activity.response = r;
        // A null response, a null list and an empty list all count as no data.
        if (activity.response == null || activity.response.List == null || activity.response.List.size() == 0) {
            if (activity.page == 0) {
                // A userId of 0 selects the first-person empty message; any other id selects the
                // third-person one.
                if (activity.userId == 0) {
                    activity.emptyLayout.setMessage("您还没有回复过任何帖子哦~~");
                } else {
                    activity.emptyLayout.setMessage("TA还没有回复过任何帖子哦~~");
                }
                activity.listView.setVisibility(View.GONE);
                activity.emptyLayout.setVisibility(View.VISIBLE);
            } else {
                UrlRouter.showToast(activity.context, "没有更多数据了");
                // Undo the pull-up increment, so an empty page 2 leaves page at 1 and the next
                // pull asks for 2 again.
                activity.page--;
            }

        } else {
            if (activity.page == 0) {
                activity.articles.clear();
                activity.emptyLayout.setVisibility(View.GONE);
            }

            // Runs on both branches. On page 0 the list was just cleared, so this replaces it
            // rather than appending.
            activity.articles.addAll(activity.response.List);

            activity.adapter.notifyDataSetChanged();
        }
        // Always stops the pull indicator, whatever the result.
        activity.listView.onRefreshComplete();
    }
}
