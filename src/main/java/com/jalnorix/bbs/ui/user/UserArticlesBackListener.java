/*
 * Back button listener that finishes the user articles activity and returns to the previous
 * screen.
 */
package com.jalnorix.bbs.ui.user;

import android.view.View;

class UserArticlesBackListener implements View.OnClickListener {
    final UserArticlesActivity activity;

    UserArticlesBackListener(UserArticlesActivity userArticlesActivity) {

        this.activity = userArticlesActivity;
    }

    @Override
    public void onClick(View v) {

        activity.finish();
    }
}
