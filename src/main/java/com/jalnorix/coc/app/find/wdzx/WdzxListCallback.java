/*
 * Receives each page of the user's articles for WdzxHomeActivity. It reports failed or empty loads
 * by toast, and otherwise merges the page and redraws the filtered grid. The loading dialog is
 * dismissed first and the pull animation is ended last.
 */
package com.jalnorix.coc.app.find.wdzx;

import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.ForumInfoListResponse;
import com.jalnorix.bbs.widget.LoadingDialogManager;

class WdzxListCallback implements ResultCallback<ForumInfoListResponse> {

    final WdzxHomeActivity activity;

    WdzxListCallback(WdzxHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ForumInfoListResponse response) {
        LoadingDialogManager.dismiss();
        // Stored on the activity so the next loadData call sees this response.
        activity.forumInfo = response;

        if (activity.forumInfo == null) {
            UrlRouter.showToast(activity.context, "数据获取失败，请检查网络!");
        } else {
            // Example: a pull-up that moves from page 2 to page 3 and returns nothing shows a
            // toast and sets page back to 2, so the next pull-up asks for page 3 again.
            if (activity.forumInfo.List.size() == 0) {
                if (activity.page == 0) {
                    UrlRouter.showToast(activity.context, "您还没有发表原创阵型哦");
                } else {
                    UrlRouter.showToast(activity.context, "没有更多数据了");
                    activity.page--;
                }
            } else {
                // Page 0 replaces the accumulated articles. Later pages append. filterPosts then
                // filters the page that came back into the displayed subset.
                if (activity.page == 0) {
                    activity.articles.clear();
                    activity.articles.addAll(activity.forumInfo.List);
                } else {
                    activity.articles.addAll(activity.forumInfo.List);
                }
                activity.filterPosts(activity.forumInfo.List);
                activity.adapter.notifyDataSetChanged();
            }
        }
        activity.gridView.onRefreshComplete();

    }

}
