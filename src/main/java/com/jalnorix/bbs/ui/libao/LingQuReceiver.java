/*
 * On a LiBaoLingQu broadcast, reloads the gift list from page 0 through onRefresh, but only after
 * initView has created the list and adapter.
 */
package com.jalnorix.bbs.ui.libao;

import android.content.Context;
import android.content.Intent;

import com.jalnorix.bbs.http.callback.IntentReceiver;

class LingQuReceiver implements IntentReceiver {
    final LingHaoPage page;

    LingQuReceiver(LingHaoPage page) {
        this.page = page;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (page.listView != null && page.adapter != null) {
            page.onRefresh(); // To force refresh data
        }
    }
}
