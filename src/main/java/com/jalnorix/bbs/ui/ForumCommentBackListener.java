/*
 * Back-button listener for ForumCommentActivity that finishes the screen. Unlike a successful
 * post, it sets no result itself.
 */
package com.jalnorix.bbs.ui;

import android.view.View;

/**
 * 评论Activity中回退按钮点击监听
 */
class ForumCommentBackListener implements android.view.View.OnClickListener {

    ForumCommentBackListener(ForumCommentActivity forumCommentActivity) {
        activity = forumCommentActivity;
    }

    final ForumCommentActivity activity;

    @Override
    public void onClick(View arg0) {
        activity.finish();

    }
}
