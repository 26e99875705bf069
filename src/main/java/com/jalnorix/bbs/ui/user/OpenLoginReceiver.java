/*
 * Receives a third-party login result as a broadcast. It copies the channel, user id, token and
 * expiry into an OpenLogin, and the nickname, gender and avatar into a UserInfo. When the login
 * screen's action is 0, it starts an open login through the login API. The reply goes to
 * OpenLoginResultCallback together with the remember-me state read here.
 */
package com.jalnorix.bbs.ui.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalnorix.bbs.db.entity.OpenLogin;
import com.jalnorix.bbs.db.entity.UserInfo;
import com.jalnorix.bbs.widget.LoadingDialogManager;

public class OpenLoginReceiver extends BroadcastReceiver {
    final ForumLoginActivity activity;

    public OpenLoginReceiver(ForumLoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String channel = intent.getStringExtra("openlogin_type");
        String channelId = intent.getStringExtra("openlogin_uid");
        String token = intent.getStringExtra("openlogin_token");
        String expiretime = intent.getStringExtra("openlogin_expiretime");
        String nickname = intent.getStringExtra("openlogin_nickname");
        // Gender defaults to 1 when the extra is missing.
        int gender = intent.getIntExtra("openlogin_gender", 1);
        String headurl = intent.getStringExtra("openlogin_avatar");

        OpenLogin openLogin = new OpenLogin();
        openLogin.Channel = channel;
        openLogin.ChannelId = channelId;
        openLogin.Token1 = token;
        openLogin.ExpireTime = expiretime;

        UserInfo userInfo = new UserInfo();
        userInfo.Profile.Nickname = nickname;
        userInfo.Profile.Gender = gender;
        userInfo.Profile.Avatar = headurl;

        // The checkbox is read once and passed to both the API and the callback, so both see the
        // same value.
        boolean autoLogin = activity.autoLoginCheckBox.isChecked();
        // For any other loginAction value the broadcast is dropped and no login starts.
        if (activity.loginAction == 0) {
            LoadingDialogManager.showInternal(context, "登录中，请稍候...", false);
            activity.loginApi.loginWithOpenLogin(openLogin, autoLogin,
                    new OpenLoginResultCallback(this, autoLogin));
        }
    }
}
