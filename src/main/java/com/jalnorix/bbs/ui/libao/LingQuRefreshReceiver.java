/*
 * On a LiBaoLingQu broadcast, reloads the gift list from page 0 through onRefresh, once the page's
 * list and adapter exist.
 */
package com.jalnorix.bbs.ui.libao;

import android.content.Context;
import android.content.Intent;

import com.jalnorix.bbs.http.callback.IntentReceiver;

class LingQuRefreshReceiver implements IntentReceiver {
    final LingHaoPage page;

    LingQuRefreshReceiver(LingHaoPage page) {
        this.page = page;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (page.listView != null && page.adapter != null) {
            page.onRefresh();
        }
    }
}
