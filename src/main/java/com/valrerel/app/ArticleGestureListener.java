/*
 * Turns a horizontal fling on an article into a page direction, stored in the activity's
 * flingDirection field.
 */
package com.valrerel.app;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ArticleGestureListener extends GestureDetector.SimpleOnGestureListener {
	final ArticleActivity activity;
	ArticleGestureListener(ArticleActivity activity){ this.activity = activity; }

	// a fast horizontal fling selects the previous (-1) or next (1) page
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// Needs over 1500 px/s sideways and under 500 vertically: velocityX 2000 with velocityY
		// 300 gives -1, while velocityY 600 returns false and leaves flingDirection unchanged.
		if (velocityX > 1500.0F && Math.abs(velocityY) < 500.0F)
			this.activity.flingDirection = -1;
		else if (velocityX < -1500.0F && Math.abs(velocityY) < 500.0F)
			this.activity.flingDirection = 1;
		else
			return false;
		return true;
	}
}
