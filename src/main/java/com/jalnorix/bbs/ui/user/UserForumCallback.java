/*
 * Applies one page of a user's forum list to its grid. Page 0 replaces the items or shows the
 * empty layout; later pages append items or undo the page increment.
 */
package com.jalnorix.bbs.ui.user;

import android.view.View;

import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.UserForumResponse;
import com.jalnorix.bbs.widget.LoadingDialogManager;

class UserForumCallback implements ResultCallback<UserForumResponse> {
    final UserForumActivity activity;

    UserForumCallback(UserForumActivity userForumActivity) {
        this.activity = userForumActivity;
    }


    @Override
    public void onResult(UserForumResponse r) {
        LoadingDialogManager.dismiss();
        activity.response = r;
        // A null response, a null list and an empty list all count as no data.
        if (activity.response == null || activity.response.List == null || activity.response.List.size() == 0) {
            if (activity.page == 0) {
                // A userId of 0 picks the first-person empty message; any other id picks the
                // third-person one.
                if (activity.userId == 0) {
                    activity.emptyLayout.setMessage("您还没有入驻任何版块哦~~");
                } else {
                    activity.emptyLayout.setMessage("TA还没有入驻任何版块哦~~");
                }

                activity.emptyLayout.setVisibility(View.VISIBLE);
                activity.gridView.setVisibility(View.GONE);
            } else {
                UrlRouter.showToast(activity.context, "没有更多数据了");
                // Roll back the pull-up increment, so an empty page 4 leaves page at 3 and the
                // next pull retries page 4.
                activity.page--;
            }
        } else {
            // Page 0 clears old forums before adding, so a reload does not duplicate them.
            if (activity.page == 0) {
                activity.forums.clear();
                activity.forums.addAll(activity.response.List);
                activity.emptyLayout.setVisibility(View.GONE);
            } else {
                activity.forums.addAll(activity.response.List);
            }
            activity.adapter.notifyDataSetChanged();
        }
        // Always ends the grid's pull-to-refresh indicator.
        activity.gridView.onRefreshComplete();
    }
}
