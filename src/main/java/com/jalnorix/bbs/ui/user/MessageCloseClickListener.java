/*
 * Closes the message screen when its close control is clicked and sets no result.
 */
package com.jalnorix.bbs.ui.user;

import android.view.View;
import android.view.View.OnClickListener;

class MessageCloseClickListener implements OnClickListener {
    final MessageActivity activity;

    MessageCloseClickListener(MessageActivity messageActivity) {
        activity = messageActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
