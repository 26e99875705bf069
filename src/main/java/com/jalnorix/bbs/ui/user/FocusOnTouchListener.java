/*
 * Gives a touched view in the web center screen focus on press or release.
 */
package com.jalnorix.bbs.ui.user;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

class FocusOnTouchListener implements OnTouchListener {
    final CenterWebCenterActivity activity;

    FocusOnTouchListener(CenterWebCenterActivity webActivity) {
        activity = webActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                // Focus is requested only when the view lacks it, so repeated touches don't
                // request it again.
                if (!view.hasFocus()) {
                    view.requestFocus();
                }
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the view still handles the touch as
        // usual.
        return false;
    }
}
