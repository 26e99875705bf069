package com.jalnorix.bbs.ui.libao;

import android.content.Context;
import android.content.Intent;

import com.jalnorix.bbs.http.callback.IntentReceiver;

/**
 * Logged out: the saved codes are dropped, and load shows the login prompt.
 */
class LogoutReceiver implements IntentReceiver {
    final LiBaoPage page;

    LogoutReceiver(LiBaoPage page) {
        this.page = page;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        page.libaoList.clear();
        page.adapter.setItems(page.libaoList);
        page.adapter.notifyDataSetChanged();
        page.load();
    }
}
