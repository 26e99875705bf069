/*
 * Closes the login screen when its close button is clicked, without starting any login.
 */
package com.jalnorix.bbs.ui.user;

import android.view.View;
import android.view.View.OnClickListener;

class LoginCloseClickListener implements OnClickListener {
    final ForumLoginActivity activity;

    LoginCloseClickListener(ForumLoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
