/*
 * Runnable that sends the home activity's handler a message whose arg1 is the banner index read at
 * the moment it runs.
 */
package com.jalnorix.coc.app;

import android.os.Message;

class BannerTickRunnable implements Runnable {
    final PageHomeActivity activity;

    BannerTickRunnable(PageHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message msg = new Message();
        msg.arg1 = activity.currentIndex;
        activity.handler.sendMessage(msg);
    }
}
