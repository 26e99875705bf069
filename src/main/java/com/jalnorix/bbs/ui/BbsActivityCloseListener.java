/*
 * Click listener that closes its BbsActivity when the view it is set on is tapped.
 */
package com.jalnorix.bbs.ui;

import android.view.View;

/**
 * 关闭活动监听器
 */
class BbsActivityCloseListener implements View.OnClickListener {

    BbsActivityCloseListener(BbsActivity bbsActivity) {
        activity = bbsActivity;
    }

    final BbsActivity activity;

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
