/*
 * Back button listener that finishes the user info activity.
 */
package com.jalnorix.bbs.ui.user;

import android.view.View;

class UserInfoBackListener implements View.OnClickListener {
    final UserInfoActiviy activity;

    UserInfoBackListener(UserInfoActiviy userInfoActiviy) {
        this.activity = userInfoActiviy;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
