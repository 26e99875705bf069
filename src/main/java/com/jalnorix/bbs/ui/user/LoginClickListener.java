/*
 * Checks the nickname and password fields of the login screen. When both are filled, it starts a
 * password login through the activity's login API, using the activity's shared login callback.
 */
package com.jalnorix.bbs.ui.user;

import android.view.View;
import android.view.View.OnClickListener;

import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.widget.LoadingDialogManager;
import com.jalnorix.lib.common.StringUtils;

class LoginClickListener implements OnClickListener {
    final ForumLoginActivity activity;

    LoginClickListener(ForumLoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        // The inputs are stored on the activity before they are checked, so the activity holds
        // them even when they are rejected.
        activity.loginTag = activity.nameEdit.getText().toString();
        activity.loginSource = activity.pwdEdit.getText().toString();
        boolean autoLogin = activity.autoLoginCheckBox.isChecked();

        // The nickname is checked first, so when both fields are empty only the nickname toast
        // shows.
        if (StringUtils.isEmpty(activity.loginTag)) {
            UrlRouter.showShortToast(activity.ctx, "请输入昵称！");
        } else if (StringUtils.isEmpty(activity.loginSource)) {
            UrlRouter.showShortToast(activity.ctx, "请输入密码！");
        } else {
            LoadingDialogManager.showInternal(activity.ctx, "登录中，请稍候...", false);
            // The remember-me checkbox is read at click time and sent with the credentials.
            activity.loginApi.loginWithPassword(activity.loginTag, activity.loginSource, autoLogin, activity.loginCallback);
        }
    }
}
