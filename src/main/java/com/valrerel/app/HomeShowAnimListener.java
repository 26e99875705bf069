/*
 * Blocks sliding while the splash show animation runs. When it ends, the splash view becomes
 * visible and sliding is turned back on.
 */
package com.valrerel.app;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

class HomeShowAnimListener implements AnimationListener {
	final HomeActivity activity;
	HomeShowAnimListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// splashView may be null, so it is checked before being shown.
		if (activity.splashView != null) {
			activity.splashView.setVisibility(View.VISIBLE);
		}
		activity.slideEnabled = true;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationStart(Animation animation) {
		activity.slideEnabled = false;
	}
}
