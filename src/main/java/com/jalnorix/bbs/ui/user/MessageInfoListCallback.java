/*
 * Fills the private-message detail list with the first page of a conversation. A non-empty reply
 * replaces activity.messages, is handed to the adapter, and the list is asked to select its last
 * position. A null or empty reply leaves the screen unchanged.
 */
package com.jalnorix.bbs.ui.user;

import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.MessageInfoListResponse;

class MessageInfoListCallback implements ResultCallback<MessageInfoListResponse> {
    final MsgPrivateDetailActivity activity;

    MessageInfoListCallback(MsgPrivateDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(MessageInfoListResponse response) {
        if (response == null || response.Data == null || response.Data.size() == 0) {
            return;
        }
        activity.messages = response.Data;
        activity.adapter.setMessages(activity.messages);
        activity.adapter.notifyDataSetChanged();
        activity.listView.setSelection(activity.listView.getCount());
    }
}
