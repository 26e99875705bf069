/*
 * Reloads the forum fragment's info whenever the broadcast it is registered for arrives, ignoring
 * what the intent carries.
 */
package com.jalnorix.bbs.ui;

import android.content.Context;
import android.content.Intent;

import com.jalnorix.bbs.http.callback.IntentReceiver;

class BroadcastCallback implements IntentReceiver {
    final ForumInfoFragment owner;

    BroadcastCallback(ForumInfoFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        owner.loadForumInfo();
    }
}
