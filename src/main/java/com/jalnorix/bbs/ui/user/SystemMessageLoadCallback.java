/*
 * Callback for one page of system messages requested by SystemMessageRefreshListener; it reaches
 * the activity through that listener.
 */
package com.jalnorix.bbs.ui.user;

import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.SystemMessageListResponse;

class SystemMessageLoadCallback implements ResultCallback<SystemMessageListResponse> {
    final SystemMessageRefreshListener parent;

    SystemMessageLoadCallback(SystemMessageRefreshListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(SystemMessageListResponse response) {
        // The pull-to-refresh indicator is stopped first, so it ends whether or not the page held
        // messages; a null or empty list only shows a toast.
        parent.activity.systemPullList.onRefreshComplete();
        if (response.List == null || response.List.size() == 0) {
            UrlRouter.showMessage(parent.activity.context, "没有更多的系统消息");
        } else {
            parent.activity.systemMessages.addAll(response.List);
            parent.activity.chatAdapter.notifyDataSetChanged();
        }
    }
}
