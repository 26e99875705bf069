/*
 * Hides the publish screen's expression panel on any click, leaving the keyboard and expression
 * button as they are.
 */
package com.jalnorix.bbs.ui;

import android.view.View;

class HideClickListener implements View.OnClickListener {
    final ForumPublishActivity owner;

    HideClickListener(ForumPublishActivity forumpublishactivity) {
        owner = forumpublishactivity;
    }

    @Override
    public void onClick(View v) {
        // 隐藏
        owner.expressionLayout.setVisibility(View.GONE);
    }
}
