/*
 * Handles the comment editor's send icon by hiding the keyboard and then calling sendComment.
 */
package com.jalnorix.coc.app.demoneed;

import android.view.View;

class SendClickListener implements View.OnClickListener {
    final DemoCommentActivity activity;

    SendClickListener(DemoCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 收起输入法
        if (activity.inputManager.isActive()) {
            activity.inputManager.hideSoftInputFromWindow(activity.commentInput.getWindowToken(), 0);
        }
        activity.sendComment();
    }
}
