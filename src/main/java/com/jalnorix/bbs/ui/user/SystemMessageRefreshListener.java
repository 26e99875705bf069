/*
 * Pull-to-refresh handler for the system-message list that asks MessageApi for the next page and
 * passes a SystemMessageLoadCallback.
 */
package com.jalnorix.bbs.ui.user;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SystemMessageRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final MessageActivity activity;

    SystemMessageRefreshListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // With messages already loaded, the Id of the last one is stored in the activity's title
        // field and sent as the request cursor.
        if (activity.systemMessages != null) {
            activity.title = activity.systemMessages.get(activity.systemMessages.size() - 1).Id;
        }
        activity.messageApi.getSystemMessages(activity.title, activity.pageSize, new SystemMessageLoadCallback(this));
    }
}
