/*
 * Closes the login screen when the CloseLogin broadcast arrives. It reaches the activity through
 * the register click listener that registered this receiver.
 */
package com.jalnorix.bbs.ui.user;

import android.content.Context;
import android.content.Intent;

import com.jalnorix.bbs.http.callback.IntentReceiver;

class CloseLoginReceiver implements IntentReceiver {
    final OpenRegisterClickListener parentClick;

    CloseLoginReceiver(OpenRegisterClickListener listener) {
        parentClick = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        parentClick.activity.finish();
    }
}
