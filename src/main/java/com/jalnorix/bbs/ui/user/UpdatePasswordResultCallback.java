/*
 * Handles the change-password reply, dismissing the loading dialog first. On ResultCode 0 it saves
 * the nickname, takes the returned access key into Globals, marks the user signed in, resets the
 * unread observable to 0, closes the form and opens the user info screen. Other codes toast the
 * server message, and a null reply toasts a possible network failure.
 */
package com.jalnorix.bbs.ui.user;

import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.UserInfoResponse;
import com.jalnorix.bbs.widget.LoadingDialogManager;
import com.jalnorix.lib.common.PreferenceStore;

class UpdatePasswordResultCallback implements ResultCallback {
    final UpdateMimaActivity activity;

    UpdatePasswordResultCallback(UpdateMimaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        LoadingDialogManager.dismiss();
        // The reply arrives as Object and is cast; any other type throws ClassCastException.
        UserInfoResponse response = (UserInfoResponse) result;
        if (response != null) {
            if (response.ResultCode == 0) {
                // Only the nickname is written to preferences here. The returned AccessKey goes to
                // Globals alone, whereas registration stores it in both.
                PreferenceStore.getInstance(activity.context).putString("loginUserName", response.Nickname);
                UrlRouter.showToast(activity.context, "修改成功");
                Globals.accessKey = response.AccessKey;
                Globals.isSignedIn = true;

                Globals.unreadObservable.setCode(0);
                Globals.unreadObservable.notifyCodeChanged();

                activity.finish();
                UrlRouter.startUserInfoActivity(activity.context, 0);
            } else {
                UrlRouter.showToast(activity.context, response.ResultDescripts);
            }
        } else {
            UrlRouter.showToast(activity.context, "修改失败，请检查是否网络原因");
        }
    }
}
