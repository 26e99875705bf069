/*
 * Hides ForumCommentActivity's emoji panel on click and leaves the keyboard alone, unlike
 * ForumEmojiToggleListener, which toggles the panel.
 */
package com.jalnorix.bbs.ui;

import android.view.View;

/**
 * 评论Activity中表情面板隐藏时候的点击监听
 */
class ForumPanelHideListener implements android.view.View.OnClickListener {

    ForumPanelHideListener(ForumCommentActivity forumCommentActivity) {
        activity = forumCommentActivity;
    }

    final ForumCommentActivity activity;

    @Override
    public void onClick(View arg0) {
        activity.expressionLayout.setVisibility(View.GONE);
    }
}
