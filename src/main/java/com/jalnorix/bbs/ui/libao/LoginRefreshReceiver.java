package com.jalnorix.bbs.ui.libao;

import android.content.Context;
import android.content.Intent;

import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.http.callback.IntentReceiver;

/**
 * A gift was claimed: the saved codes are reloaded from page 0, when logged in.
 */
class LoginRefreshReceiver implements IntentReceiver {
    final LiBaoPage page;

    LoginRefreshReceiver(LiBaoPage page) {
        this.page = page;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Globals.isSignedIn && page.listView != null && page.adapter != null) {
            page.onRefresh();
        }
    }
}
