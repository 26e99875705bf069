/*
 * Shows the photo panel; it is posted 50 ms after the keyboard is hidden.
 */
package com.jalnorix.bbs.ui.chat;

import android.view.View;

class ShowPhotoRunnable implements Runnable {

    final InputActivity activity;

    ShowPhotoRunnable(final InputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.photoLayout.setVisibility(View.VISIBLE);
    }
}
