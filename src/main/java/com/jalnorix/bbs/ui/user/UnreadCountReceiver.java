package com.jalnorix.bbs.ui.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.http.callback.IntentReceiver;

/**
 * Updates the unread badge when messages are read. The badge text is parsed as the current total,
 * so it must hold a plain integer.
 */
class UnreadCountReceiver implements IntentReceiver {
    final UserInfoFragment userCenter;

    UnreadCountReceiver(UserInfoFragment fragment) {
        userCenter = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String reducedCount = intent.getStringExtra("reducedCount");
        int total = Integer.parseInt(userCenter.msgCountText.getText().toString());

        Globals.userInfo.UnreadSystemMessageCount -= total;
        // For example, 5 shown and 2 reduced gives 3. A zero badge changes nothing, and a result
        // of zero or less hides the badge.
        int unreadCount = total - Integer.parseInt(reducedCount);
        if (total != 0) {
            if (unreadCount > 0) {
                userCenter.msgCountText.setText("" + unreadCount);
            } else if (unreadCount <= 0) {
                userCenter.msgCountText.setText("0");
                userCenter.msgLayout.setVisibility(View.GONE);
            }
            Globals.unreadObservable.setCode(unreadCount);
            Globals.unreadObservable.notifyCodeChanged();
        }
    }
}
