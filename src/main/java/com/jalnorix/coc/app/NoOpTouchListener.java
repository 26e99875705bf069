/*
 * Touch listener that returns false for every event, so the view's own touch handling still runs.
 */
package com.jalnorix.coc.app;

import android.view.MotionEvent;
import android.view.View;

class NoOpTouchListener implements View.OnTouchListener {
    final PageHomeActivity activity;

    NoOpTouchListener(PageHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
