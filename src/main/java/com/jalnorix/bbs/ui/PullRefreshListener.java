/*
 * Feeds pull gestures into the forum fragment's paged loading. Pulling down resets page to 0 and
 * reloads from the start; pulling up loads whatever page the fragment currently holds.
 */
package com.jalnorix.bbs.ui;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final ForumInfoFragment owner;

    PullRefreshListener(ForumInfoFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> pRefreshView) {
        owner.page = 0;
        owner.forumRequest.loadPage(owner.page, owner.forumListCallback);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> pRefreshView) {
        owner.forumRequest.loadPage(owner.page, owner.forumListCallback);
    }
}
