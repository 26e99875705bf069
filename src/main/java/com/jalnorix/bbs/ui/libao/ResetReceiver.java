package com.jalnorix.bbs.ui.libao;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalnorix.bbs.http.callback.IntentReceiver;

/**
 * Login succeeded: the login prompt goes away and the saved codes load again.
 */
class ResetReceiver implements IntentReceiver {
    final LiBaoPage page;

    ResetReceiver(LiBaoPage page) {
        this.page = page;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        page.emptyLayout.setVisibility(View.GONE);
        page.emptyLayout.setOnClickListener(page.emptyClickListener);
        page.loadView.setVisibility(View.VISIBLE);
        page.load();
    }
}
