package com.jalnorix.bbs.ui.libao;

import android.view.View;

/**
 * Taps on the empty view do nothing once the user is logged in.
 */
class NoopClickListener implements View.OnClickListener {
    final LiBaoPage page;

    NoopClickListener(LiBaoPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
    }
}
