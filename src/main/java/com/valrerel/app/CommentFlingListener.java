/*
 * Reports a fling as handled when it moves right faster than 1500 px/s with a vertical speed under
 * 500. It takes no other action.
 */
package com.valrerel.app;

import android.view.GestureDetector;
import android.view.MotionEvent;

class CommentFlingListener extends GestureDetector.SimpleOnGestureListener {
	final CommentActivity activity;

	CommentFlingListener(CommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {

		if (velocityX > 1500.0F
				&& Math.abs(velocityY) < 500.0F) {
			return true;
		}
		return false;
	}
}
