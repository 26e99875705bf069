/*
 * Receives the logout reply and ignores it. The local logout started by the confirm handler does
 * not depend on this reply.
 */
package com.jalnorix.bbs.ui.user;

import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.UserInfoResponse;

class LogoutResultCallback implements ResultCallback<UserInfoResponse> {
    final LogoutConfirmListener logoutListener;

    LogoutResultCallback(LogoutConfirmListener listener) {
        logoutListener = listener;
    }

    @Override
    public void onResult(UserInfoResponse r) {
    }
}
