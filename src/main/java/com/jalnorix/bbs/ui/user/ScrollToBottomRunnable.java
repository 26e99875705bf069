/*
 * Applies the list position after older messages were prepended. It selects Data.size() + 1, so 20
 * added messages select position 21.
 */
package com.jalnorix.bbs.ui.user;

import com.jalnorix.bbs.http.response.MessageInfoListResponse;

class ScrollToBottomRunnable implements Runnable {
    final MoreMessagesCallback callback;
    final MessageInfoListResponse response;

    ScrollToBottomRunnable(MoreMessagesCallback callback, MessageInfoListResponse response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        callback.listener.activity.listView.setSelection(response.Data.size() + 1);
    }
}
