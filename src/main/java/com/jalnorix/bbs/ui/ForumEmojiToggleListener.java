/*
 * Toggles ForumCommentActivity's emoji panel on each tap. It hides the soft keyboard first, then
 * shows the panel if it is GONE or INVISIBLE and hides it if it is VISIBLE.
 */
package com.jalnorix.bbs.ui;

import android.view.View;

import com.jalnorix.bbs.common.UrlRouter;

/**
 * 评论Activity中显示表情控制按钮点击监听
 */
class ForumEmojiToggleListener implements android.view.View.OnClickListener {

    ForumEmojiToggleListener(ForumCommentActivity forumCommentActivity) {
        activity = forumCommentActivity;
    }

    final ForumCommentActivity activity;

    @Override
    public void onClick(View v) {
        // 隐藏软键盘
        UrlRouter.hideSoftKeyboard(activity.context, v);
        // 显示或隐藏表情面板
        if (activity.expressionLayout.getVisibility() == View.VISIBLE) {
            activity.expressionLayout.setVisibility(View.GONE);
        } else {
            activity.expressionLayout.setVisibility(View.VISIBLE);
        }
    }
}
