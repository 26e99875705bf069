/*
 * Back button listener that finishes the commented-articles activity and returns to the previous
 * screen.
 */
package com.jalnorix.bbs.ui.user;

import android.view.View;

class UserCommentArticlesBackListener implements View.OnClickListener {
    final UserCommentArticlesActivity activity;

    UserCommentArticlesBackListener(UserCommentArticlesActivity userCommentArticlesActivity) {
        this.activity = userCommentArticlesActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
