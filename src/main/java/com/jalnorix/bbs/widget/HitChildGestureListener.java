/*
 * Gesture callbacks for HitChildLinearLayout that find which child a single tap landed on and
 * report that child to the layout's childClickListener.
 */
package com.jalnorix.bbs.widget;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class HitChildGestureListener extends GestureDetector.SimpleOnGestureListener {
    final HitChildLinearLayout hitChildLayout;

    HitChildGestureListener(HitChildLinearLayout hitChildLayout) {
        this.hitChildLayout = hitChildLayout;
    }

    @Override
    public boolean onDown(MotionEvent event) {
        // Reports the down event as handled.
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        Rect frame = new Rect();
        int count = hitChildLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = hitChildLayout.getChildAt(i);
            // getHitRect gives the child's bounds in this layout's coordinates, the same space as
            // the event's x and y, so they compare directly. The first child containing the point
            // wins and consumes the tap.
            child.getHitRect(frame);
            if (frame.contains(x, y) && hitChildLayout.childClickListener != null) {
                hitChildLayout.childClickListener.onChildClick(child);
                return true;
            }
        }
        // Reached for a tap outside every child, or when no listener is set.
        return super.onSingleTapUp(event);
    }
}
