/*
 * Completes a registration attempt; the loading dialog is always dismissed first. On ResultCode 0
 * it stores the nickname and access key in preferences and Globals, marks the user logged in and
 * signed in, and resets the unread observable to 0. It then closes the form, opens the user info
 * screen, and broadcasts CloseLogin and RegisterSuccess. Other codes toast the server text or a
 * default failure message, and a null result shows a connection error.
 */
package com.jalnorix.bbs.ui.user;

import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.UserInfoResponse;
import com.jalnorix.bbs.widget.LoadingDialogManager;
import com.jalnorix.lib.common.PreferenceStore;
import com.jalnorix.lib.common.StringUtils;

class RegisterResultCallback implements ResultCallback<UserInfoResponse> {
    final RegisterActivity activity;

    RegisterResultCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(UserInfoResponse result) {
        LoadingDialogManager.dismiss();
        if (result != null) {
            if (result.ResultCode == 0) {
                PreferenceStore.getInstance(activity.context).putString("loginUserName", result.Nickname);
                PreferenceStore.getInstance(activity.context).putString("AccessKey", result.AccessKey);
                UrlRouter.showToast(activity.context, "注册成功");
                Globals.accessKey = result.AccessKey;
                // Both session flags are set in one assignment chain, so they always match after a
                // successful registration.
                Globals.isLoggedIn = Globals.isSignedIn = true;

                Globals.unreadObservable.setCode(0);
                Globals.unreadObservable.notifyCodeChanged();

                // finish() only schedules the close, so the calls that follow still run with this
                // activity's context.
                activity.finish();
                Globals.unreadCount = 1;
                UrlRouter.startUserInfoActivity(activity.context, 0);
                UrlRouter.sendLocalBroadcast(activity.context, "com.jalnorix.bbs.action.CloseLogin");
                UrlRouter.sendLocalBroadcast(activity.context, "com.jalnorix.bbs.action.RegisterSuccess");
            } else {
                // An empty ResultDescripts falls back to the generic failure text.
                UrlRouter.showToast(activity.context, StringUtils.isEmpty(result.ResultDescripts) ? "注册失败" : result.ResultDescripts);
            }
        } else {
            UrlRouter.showConnectionError(activity.context);
        }
    }
}
