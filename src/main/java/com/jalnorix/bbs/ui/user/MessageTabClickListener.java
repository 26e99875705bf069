/*
 * Moves the message screen's pager to its first page, index 0, when this tab is clicked.
 */
package com.jalnorix.bbs.ui.user;

import android.view.View;
import android.view.View.OnClickListener;

class MessageTabClickListener implements OnClickListener {
    final MessageActivity activity;

    MessageTabClickListener(MessageActivity messageActivity) {
        activity = messageActivity;
    }

    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem(0);
    }

}
