/*
 * Passes an open-login reply to the login screen's shared result handling. The remember-me flag
 * was captured when the broadcast arrived, so later checkbox changes don't affect it.
 */
package com.jalnorix.bbs.ui.user;

import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.UserInfoResponse;

class OpenLoginResultCallback implements ResultCallback<UserInfoResponse> {
    final OpenLoginReceiver outer;
    final boolean remember;

    OpenLoginResultCallback(OpenLoginReceiver openLoginReceiver,
                            boolean flag) {
        outer = openLoginReceiver;
        remember = flag;
    }

    @Override
    public void onResult(UserInfoResponse result) {
        outer.activity.onLoginResult(result, remember);
    }
}
