/*
 * Pull-to-refresh listener for the articles list. Pulling down does nothing; pulling up loads the
 * next page.
 */
package com.jalnorix.bbs.ui.user;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class UserArticlesRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final UserArticlesActivity activity;

    UserArticlesRefreshListener(UserArticlesActivity userArticlesActivity) {
        this.activity = userArticlesActivity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Incremented before loadData runs. The callback decrements it again if that page comes
        // back empty.
        activity.page++;
        activity.loadData();
    }
}
