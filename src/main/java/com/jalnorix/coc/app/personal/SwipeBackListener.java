/*
 * Decides which flings close the collect list; PageCollectListActivity finishes when this returns
 * true.
 */
package com.jalnorix.coc.app.personal;

import android.view.GestureDetector;
import android.view.MotionEvent;

class SwipeBackListener extends GestureDetector.SimpleOnGestureListener {

	final PageCollectListActivity activity;

	SwipeBackListener(PageCollectListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Velocities are in pixels per second. A fling of 2000 to the right with 300 vertical
		// passes; a leftward fling, or one with a vertical speed of 500 or more, fails.
		if (velocityX > 1500.0f && Math.abs(velocityY) < 500.0f) {
			return true;
		}
		return false;
	}
}
