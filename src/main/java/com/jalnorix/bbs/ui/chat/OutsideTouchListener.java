/*
 * Handles touches on the main layout: with no panel open it finishes the activity, otherwise it
 * hides the panels. Returning false leaves the touch unconsumed.
 */
package com.jalnorix.bbs.ui.chat;

import android.view.MotionEvent;
import android.view.View;

class OutsideTouchListener implements View.OnTouchListener {

    final InputActivity activity;

    OutsideTouchListener(final InputActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent me) {

        boolean closed = activity.closePanelIfOpen();

        if (closed)
            activity.finish();
        else
            activity.hidePanels();
        return false;
    }
}
