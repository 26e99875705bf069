/*
 * Accepts a fling only when it moves right faster than 1000, starts above or below the banner,
 * starts in the left quarter of the screen, and HomeActivity.showSplash is set.
 */
package com.valrerel.app;

import android.view.GestureDetector;
import android.view.MotionEvent;

class HomeFlingListener extends GestureDetector.SimpleOnGestureListener {
	final HomeActivity activity;
	HomeFlingListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// Example: on a 1080 px wide screen, the fling must start left of x = 270.
		if (velocityX > 1000 
				&& (e1.getY() < activity.startupHelper.bannerView.getTop()
						|| e1.getY() > activity.startupHelper.bannerView.getBottom())
				&& e1.getX() < activity.displayMetrics.widthPixels / 4
				&& HomeActivity.showSplash) {
			return true;
		}
		return false;
	}
}
