package com.jalnorix.bb.app;

import android.view.GestureDetector;
import android.view.MotionEvent;

class HomeGestureListener extends GestureDetector.SimpleOnGestureListener {

	final bb_PageHomeActivity activity;

	HomeGestureListener(bb_PageHomeActivity activity) {
		this.activity = activity;
	}

	/**
	 * Only a fast downward fling that is not also fast sideways is consumed.
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return velocityY > 1000 && !(Math.abs(velocityX) > 1000);
	}
}
