/*
 * Submit handler for the registration form. It hides the three field tips, reads the nickname and
 * both passwords, and lets RegisterActivity.validate decide. Failing input gets a
 * fill-in-everything toast. Passing input shows a progress dialog and sends the request through
 * userApi.loginWithNickname, with activity.registerCallback receiving the reply.
 */
package com.jalnorix.bbs.ui.user;

import android.view.View;

import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.widget.LoadingDialogManager;

class RegisterClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.nicknameTip.setVisibility(View.GONE);
        activity.passwordTip.setVisibility(View.GONE);
        activity.repeatPasswordTip.setVisibility(View.GONE);

        String nickname = activity.nicknameEdit.getText().toString();
        String password = activity.passwordEdit.getText().toString();
        String repeatPassword = activity.repeatPasswordEdit.getText().toString();
        // Only the nickname and the two passwords are passed to validate, together with the
        // activity it may update.
        if (!RegisterActivity.validate(activity, nickname, password, repeatPassword)) {
            UrlRouter.showToast(activity.context, "请将注册信息填写完整");
        } else {
            LoadingDialogManager.showInternal(activity.context, "正在提交注册信息，请稍候...", false);
            activity.userApi.loginWithNickname(nickname, password, activity.registerCallback);
        }
    }
}
