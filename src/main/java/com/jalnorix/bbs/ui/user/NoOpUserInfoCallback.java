/*
 * Empty callback for the logout request sent when loading one's own profile returns null. The
 * reply is ignored because the local logout goes ahead anyway.
 */
package com.jalnorix.bbs.ui.user;

import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.UserInfoResponse;

class NoOpUserInfoCallback implements ResultCallback<UserInfoResponse> {
    final UserInfoLoadCallback parentCallback;

    NoOpUserInfoCallback(UserInfoLoadCallback callback) {
        parentCallback = callback;
    }

    @Override
    public void onResult(UserInfoResponse r) {
    }
}
