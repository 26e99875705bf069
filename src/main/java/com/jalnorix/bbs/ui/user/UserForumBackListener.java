/*
 * Back button listener that finishes the user forum activity.
 */
package com.jalnorix.bbs.ui.user;

import android.view.View;

class UserForumBackListener implements View.OnClickListener {
    final UserForumActivity activity;

    UserForumBackListener(UserForumActivity userForumActivity) {
        this.activity = userForumActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
