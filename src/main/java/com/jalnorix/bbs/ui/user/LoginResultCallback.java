/*
 * Passes a password-login reply to the login screen. The remember-me checkbox is read when the
 * reply arrives, not when the login started.
 */
package com.jalnorix.bbs.ui.user;

import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.UserInfoResponse;

class LoginResultCallback implements ResultCallback<UserInfoResponse> {
    final ForumLoginActivity activity;

    LoginResultCallback(ForumLoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void onResult(UserInfoResponse result) {
        activity.onLoginResult(result, activity.autoLoginCheckBox.isChecked());
    }
}
