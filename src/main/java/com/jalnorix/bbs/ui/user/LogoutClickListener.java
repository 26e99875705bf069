/*
 * Asks for confirmation before logging out. It shows an alert with the question, a cancel handler
 * that only closes it and a confirm handler that performs the logout.
 */
package com.jalnorix.bbs.ui.user;

import android.view.View;
import android.view.View.OnClickListener;

import com.jalnorix.lib.widget.MyAlertDialog;

class LogoutClickListener implements OnClickListener {
    final UserInfoFragment userCenter;

    LogoutClickListener(UserInfoFragment fragment) {
        userCenter = fragment;
    }

    @Override
    public void onClick(View view) {
        new MyAlertDialog(userCenter.context).setWarmPrompt().setContent("确定要退出登录？")
                .setCancelListener(new CancelDialogListener(this))
                .setConfirmListener(new LogoutConfirmListener(this)).show();
    }
}
