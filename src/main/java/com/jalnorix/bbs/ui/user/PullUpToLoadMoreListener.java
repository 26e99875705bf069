/*
 * Pull-to-refresh handler for the private-message list that loads older messages. It uses the ID
 * of the first loaded message as the page cursor, sets lastId to 1, and asks messageApi for
 * pageSize messages for toUserId. MoreMessagesCallback receives the reply.
 */
package com.jalnorix.bbs.ui.user;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 下拉加载更多
 */
class PullUpToLoadMoreListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final MsgPrivateDetailActivity activity;

    PullUpToLoadMoreListener(MsgPrivateDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        refreshView.getLoadingLayoutProxy().setPullLabel("下拉加载更多...");
        refreshView.getLoadingLayoutProxy().setReleaseLabel("松开加载更多...");

        if (activity.messages != null) {
            // If messages is null, pageNo keeps its previous value. A non-null list must hold at
            // least one entry for get(0).
            activity.pageNo = activity.messages.get(0).ID;
        }
        activity.lastId = 1;
        activity.messageApi.loadPrivateMessages(activity.toUserId, activity.pageNo,
                activity.pageSize, activity.lastId, new MoreMessagesCallback(this));
    }
}
