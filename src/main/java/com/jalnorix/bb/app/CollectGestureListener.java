package com.jalnorix.bb.app;

import android.view.GestureDetector;
import android.view.MotionEvent;

class CollectGestureListener extends GestureDetector.SimpleOnGestureListener {

	final bb_PageCollectListActivity activity;

	CollectGestureListener(bb_PageCollectListActivity activity) {
		this.activity = activity;
	}

	/**
	 * A fast fling to the right (velocityX above 1500, absolute velocityY under 500) is consumed,
	 * and dispatchTouchEvent then finishes the screen.
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return velocityX > 1500 && Math.abs(velocityY) < 500;
	}
}
