/*
 * Closes the publish screen on any click, without saving or confirming anything.
 */
package com.jalnorix.bbs.ui;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

    final ForumPublishActivity owner;

    FinishClickListener(ForumPublishActivity forumpublishactivity) {
        owner = forumpublishactivity;
    }

    @Override
    public void onClick(View v) {
        owner.finish(); // 直接关闭当前页面
    }
}
