/*
 * Forwards every touch on the view to the guide activity's gestureDetector and returns its result.
 * The event counts as consumed only when the detector reports handling it.
 */
package com.jalnorix.coc.app;

import android.view.MotionEvent;
import android.view.View;

class GuideTouchListener implements View.OnTouchListener {
	final GuideActivity activity;

	GuideTouchListener(final GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return this.activity.gestureDetector.onTouchEvent(event);
	}
}
