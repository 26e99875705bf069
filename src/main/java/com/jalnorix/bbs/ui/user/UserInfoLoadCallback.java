/*
 * Applies a loaded profile to the user center, and the response replaces the fragment's userInfo
 * even when it is null. For one's own profile, a null reply ends the session. Otherwise the user
 * and unread count are published globally and the check-in and refresh events are broadcast. The
 * views are refreshed last, except when the session ends.
 */
package com.jalnorix.bbs.ui.user;

import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.UserInfoResponse;
import com.jalnorix.bbs.widget.LoadingDialogManager;

import java.util.HashMap;
import java.util.Map;

class UserInfoLoadCallback implements ResultCallback<UserInfoResponse> {

    final UserInfoFragment userCenter;

    UserInfoLoadCallback(UserInfoFragment fragment) {
        userCenter = fragment;
    }

    @Override
    public void onResult(UserInfoResponse response) {
        LoadingDialogManager.dismiss();
        userCenter.userInfo = response;
        if (userCenter.isOwnProfile) {
            // A null response on one's own profile ends the session: tell the server while the
            // key is still set, then local logout, close the screen and open login.
            if (userCenter.userInfo == null) {
                UrlRouter.showShortToast(userCenter.context, "账号出现异常，请重新登录！");
                userCenter.api.logout(new NoOpUserInfoCallback(this));
                userCenter.logout();
                if (userCenter.getActivity() != null)
                    userCenter.getActivity().finish();
                UrlRouter.startLoginActivity(userCenter.context);
                return;
            }

            Globals.userInfo = userCenter.userInfo;
            // This is the same badge sum used after login: private plus system unread counts.
            Globals.unreadObservable.setCode(userCenter.userInfo.UnreadPrivateMessageCount + userCenter.userInfo.UnreadSystemMessageCount);
            Globals.unreadObservable.notifyCodeChanged();

            Map<String, Object> map = new HashMap<String, Object>();
            map.put("isCheckin", userCenter.userInfo.HasCheckin);
            UrlRouter.sendBroadcastWithExtras(userCenter.context, "com.jalnorix.bbs.action.WebCheckinMain", map);

            // UserinfoRefresh is sent without extras.
            UrlRouter.sendBroadcast(userCenter.context,
                    "com.jalnorix.bbs.action.UserinfoRefresh");

            // Each load uses up one pending count. While Globals.unreadCount is above 0, a
            // LoginSuccess broadcast carrying isCheckin goes out and the counter drops by one. A
            // count of 2 therefore yields broadcasts on the next two loads.
            if (Globals.unreadCount > 0) {
                UrlRouter.sendBroadcastWithExtras(userCenter.context,
                        "com.jalnorix.bbs.action.LoginSuccess", map);
                Globals.unreadCount--;
            }

        }
        // This runs for other users' profiles as well as one's own.
        userCenter.refreshViews();
    }

}
