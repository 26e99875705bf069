/*
 * Shows or hides ForumFragment's sign button based on the isCheckin extra of the check-in
 * broadcast. The button is visible only while the user has not checked in.
 */
package com.jalnorix.bbs.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.http.callback.IntentReceiver;
import com.jalnorix.lib.common.StringUtils;

/**
 * 签到广播接收者
 */
class CheckinStatusReceiver implements IntentReceiver {

    CheckinStatusReceiver(ForumFragment forumFragment) {
        fragment = forumFragment;
    }

    final ForumFragment fragment;

    @Override
    public void onReceive(Context context, Intent intent) {
        String checkin = intent.getStringExtra("isCheckin");
        // A missing or empty extra keeps this default of true, which hides the button. Any text
        // other than exactly "true", such as "false" or "TRUE", shows it.
        boolean hasCkeckin = true;
        if (StringUtils.isNotEmpty(checkin)) {
            hasCkeckin = checkin.equals("true");
        }
        UrlRouter.log("接收到是否签到：" + hasCkeckin);
        if (!hasCkeckin) {
            fragment.signButton.setVisibility(View.VISIBLE);
        } else {
            fragment.signButton.setVisibility(View.GONE);
        }
    }
}
