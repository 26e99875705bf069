/*
 * Applies a login reply after dismissing the busy dialog. On result code 0 it may save the access
 * key, marks the app as logged in and signed in, and stores the user and the unread count
 * globally. It then broadcasts the check-in state and login success, may open the user info
 * screen, and closes the login screen. A null reply or a nonzero code shows a failure toast.
 */
package com.jalnorix.bbs.ui.user;

import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.UserInfoResponse;
import com.jalnorix.bbs.widget.LoadingDialogManager;
import com.jalnorix.lib.common.PreferenceStore;
import com.jalnorix.lib.common.StringUtils;

import java.util.HashMap;
import java.util.Map;

class LoginResponseCallback implements ResultCallback<UserInfoResponse> {
    final ForumLoginActivity activity;
    /**
     * When true, a successful login stores the access key in preferences under "AccessKey".
     */
    final boolean rememberAccount;
    /**
     * Reply object captured at construction. The saved access key is read from this object, not
     * from the result passed to onResult.
     */
    final UserInfoResponse response;

    LoginResponseCallback(ForumLoginActivity loginActivity, boolean flag, UserInfoResponse loginResponse) {
        activity = loginActivity;
        rememberAccount = flag;
        response = loginResponse;
    }

    @Override
    public void onResult(UserInfoResponse result) {
        LoadingDialogManager.dismiss();
        if (result == null) {
            UrlRouter.showShortToast(activity.ctx, "登录失败");
        } else if (result.ResultCode == 0) {
            if (rememberAccount) {
                PreferenceStore.getInstance(activity.ctx).putString("AccessKey",
                        response.AccessKey);
            }
            UrlRouter.showShortToast(activity.ctx, "登录成功");
            Globals.isLoggedIn = Globals.isSignedIn = true;
            Globals.userInfo = result;
            // The badge count is private plus system unread messages, so 2 and 3 give 5;
            // notifyCodeChanged then pushes the new count to observers.
            Globals.unreadObservable.setCode(result.UnreadPrivateMessageCount + result.UnreadSystemMessageCount);
            Globals.unreadObservable.notifyCodeChanged();

            Map<String, Object> map = new HashMap<String, Object>();
            map.put("isCheckin", result.HasCheckin);
            // The isCheckin extra carries the result's HasCheckin flag.
            UrlRouter.sendBroadcastWithExtras(activity.ctx, "com.jalnorix.bbs.action.WebCheckinMain", map);
            UrlRouter.sendBroadcast(activity.ctx, "com.jalnorix.bbs.action.LoginSuccess");
            // Opens the user info screen with argument 0 only when the login screen asked to jump
            // there after login.
            if (activity.jumpAfterLogin) {
                UrlRouter.startUserInfoActivity(activity.ctx, 0);
            }
            activity.finish();
        } else {
            LoadingDialogManager.dismiss();
            // Falls back to the generic failure text when the server sends no description.
            UrlRouter.showShortToast(activity.ctx, StringUtils.isEmpty(result.ResultDescripts) ? "登录失败" : result.ResultDescripts);
        }
    }
}
