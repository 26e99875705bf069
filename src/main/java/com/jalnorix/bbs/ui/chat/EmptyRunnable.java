/*
 * Does nothing when run; InputActivity posts it with a delay on back.
 */
package com.jalnorix.bbs.ui.chat;

class EmptyRunnable implements Runnable {

    final InputActivity activity;

    EmptyRunnable(final InputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
    }
}
