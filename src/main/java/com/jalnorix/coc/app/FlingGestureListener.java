/*
 * Gesture listener that reports a fling as handled only when its vertical speed is above 1000
 * pixels per second downward and its horizontal speed is at most 1000.
 */
package com.jalnorix.coc.app;

import android.view.GestureDetector;
import android.view.MotionEvent;

class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {
    final PageHomeActivity activity;

    FlingGestureListener(PageHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (velocityY > 1000 && !(Math.abs(velocityX) > 1000)) {
            return true;
        }
        return false;
    }
}
