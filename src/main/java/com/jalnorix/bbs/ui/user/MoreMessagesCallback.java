/*
 * Handles a page of older messages fetched by pull-to-refresh. A null or empty reply shows a
 * no-more-messages toast. A non-empty reply is prepended to activity.messages, the adapter is
 * refreshed, and ScrollToBottomRunnable sets the position. Both paths end the refresh indicator.
 */
package com.jalnorix.bbs.ui.user;

import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.MessageInfoListResponse;

class MoreMessagesCallback implements ResultCallback<MessageInfoListResponse> {
    final PullUpToLoadMoreListener listener;

    MoreMessagesCallback(PullUpToLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(MessageInfoListResponse response) {
        if (response == null || response.Data == null || response.Data.size() == 0) {
            UrlRouter.showToast(listener.activity.context, "没有更多消息");
            listener.activity.refreshListView.onRefreshComplete();
            return;
        }

        // Inserting at index 0 puts the older page above the messages already shown, in the order
        // the server returned it.
        listener.activity.messages.addAll(0, response.Data);
        listener.activity.adapter.notifyDataSetChanged();

        // Posted to the view's message queue, so the selection is applied after the data change
        // above rather than during it.
        listener.activity.refreshListView.post(new ScrollToBottomRunnable(this, response));
        listener.activity.refreshListView.onRefreshComplete();
    }
}
