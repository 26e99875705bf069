/*
 * Applies an article-list result according to the fragment's page. At 0 the result replaces the
 * shown articles. Otherwise it is appended, and page advances only for a non-empty result, with a
 * toast when nothing more came. It always closes the loading dialog and ends the refresh
 * animation, even for a null result.
 */
package com.jalnorix.bbs.ui;

import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.ForumInfoListResponse;
import com.jalnorix.bbs.widget.LoadingDialogManager;

class ForumInfoListCallback implements ResultCallback<ForumInfoListResponse> {
    final ForumInfoFragment owner;

    ForumInfoListCallback(ForumInfoFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onResult(ForumInfoListResponse res) {
        // 加载失败
        if (res == null || res.List == null)
            ;
        else {
            if (owner.page == 0) {
                owner.showArticles(res.List);
            } else {
                // For example, page 2 with 20 new items becomes page 3.
                if (res.List.size() > 0)
                    owner.page++;
                else
                    UrlRouter.showShortToast(owner.context, "没有更多数据！");
                owner.articles.addAll(res.List);
            }
            owner.articleAdapter.setArticles(owner.articles);
            owner.articleAdapter.notifyDataSetChanged();
        }
        LoadingDialogManager.dismiss();
        owner.listView.onRefreshComplete();
    }
}
