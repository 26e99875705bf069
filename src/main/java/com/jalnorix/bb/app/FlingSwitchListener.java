/*
 * Gesture listener that treats a fast, mostly horizontal fling to the right as consumed.
 */
package com.jalnorix.bb.app;

import android.view.GestureDetector;
import android.view.MotionEvent;

class FlingSwitchListener extends GestureDetector.SimpleOnGestureListener {

	final bb_ArticleListActivity activity;

	FlingSwitchListener(bb_ArticleListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

		// fast horizontal fling to the right
		if (velocityX > 1500 && Math.abs(velocityY) < 500) {
			return true;
		}

		return false;
	}

}
