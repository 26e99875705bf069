/*
 * Shows the emoji pager and its dots; it is posted 50 ms after the keyboard is hidden.
 */
package com.jalnorix.bbs.ui.chat;

import android.view.View;

class ShowGridRunnable implements Runnable {
    final InputActivity activity;

    ShowGridRunnable(final InputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.viewPager.setVisibility(View.VISIBLE);
        activity.pointsLayout.setVisibility(View.VISIBLE);
    }
}
