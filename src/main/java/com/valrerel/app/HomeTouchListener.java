/*
 * Returns true for each touch, so the attached view's own touch handling never runs; the listener
 * takes no action itself.
 */
package com.valrerel.app;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

class HomeTouchListener implements OnTouchListener {
	final HomeActivity activity;
	HomeTouchListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Consumes every touch event
		return true;
	}
}
