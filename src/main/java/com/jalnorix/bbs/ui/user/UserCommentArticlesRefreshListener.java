/*
 * Pull-to-refresh listener for the commented-articles list. Pulling down does nothing; pulling up
 * requests the next page.
 */
package com.jalnorix.bbs.ui.user;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class UserCommentArticlesRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final UserCommentArticlesActivity activity;

    UserCommentArticlesRefreshListener(UserCommentArticlesActivity userCommentArticlesActivity) {
        this.activity = userCommentArticlesActivity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Incremented before loadData runs. The callback steps it back if that page is empty.
        activity.page++;
        activity.loadData();
    }
}
