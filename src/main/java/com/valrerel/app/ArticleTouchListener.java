/*
 * Tells taps from drags on an article view and drives ArticleActivity's bars through the
 * activity's downX, downY and barsVisible fields and toggleBars().
 */
package com.valrerel.app;

import android.view.MotionEvent;
import android.view.View;

class ArticleTouchListener implements View.OnTouchListener {
    final ArticleActivity activity;

    ArticleTouchListener(final ArticleActivity activity) {
        this.activity = activity;
    }

    // A tap toggles the bars, a drag hides them.
    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        boolean consume = false;
        final int action = event.getAction();
        final float currentX = event.getX();
        final float currentY = event.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                activity.downX = currentX;
                activity.downY = currentY;
                break;
            case MotionEvent.ACTION_UP:
                final float xSpace = Math.abs(currentX - activity.downX);
                final float ySpace = Math.abs(currentY - activity.downY);
                // A tap needs both axes under 10 units, e.g. down at (100,100) and up at (105,108)
                // toggles the bars. Exactly 10 on an axis counts as neither a tap nor a drag.
                if (xSpace < 10.0f && ySpace < 10.0f) {
                    activity.barsVisible = !activity.barsVisible;
                    activity.toggleBars();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(currentX - activity.downX) > 10.0f || Math.abs(currentY - activity.downY) > 10.0f) {
                    // Only hides: a drag never shows the bars, and toggleBars runs only on an
                    // actual change.
                    if (activity.barsVisible) {
                        activity.barsVisible = false;
                        activity.toggleBars();
                    }
                }
                break;
            default:
                break;
        }
        // Always false, so the view still handles the events itself, such as scrolling.
        return consume;
    }
}
