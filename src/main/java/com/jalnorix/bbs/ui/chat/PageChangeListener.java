package com.jalnorix.bbs.ui.chat;

import android.support.v4.view.bo;

class PageChangeListener extends bo {

    final InputActivity activity;

    PageChangeListener(final InputActivity activity) {
        this.activity = activity;
    }

    /**
     * Keeps the dots and currentPage in step with i. EmojiItemClickListener reads currentPage to
     * map taps.
     */
    @Override
    public void a(int i) {
        activity.selectPoint(i);
        activity.currentPage = i;
    }
}
