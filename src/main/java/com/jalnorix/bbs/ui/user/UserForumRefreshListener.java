/*
 * Pull-to-refresh listener for the forum grid. Pulling down does nothing; pulling up loads the
 * next page.
 */
package com.jalnorix.bbs.ui.user;

import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class UserForumRefreshListener implements PullToRefreshBase.OnRefreshListener2<GridView> {
    final UserForumActivity activity;

    UserForumRefreshListener(UserForumActivity userForumActivity) {
        this.activity = userForumActivity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
        // Incremented before loadData runs. The callback decrements it if that page returns no
        // forums.
        activity.page++;
        activity.loadData();
    }
}
