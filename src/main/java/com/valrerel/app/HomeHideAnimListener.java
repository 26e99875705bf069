/*
 * Blocks sliding while the splash hide animation runs; when the animation ends, it hides the
 * splash view and turns sliding back on.
 */
package com.valrerel.app;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

class HomeHideAnimListener implements AnimationListener {
	final HomeActivity activity;
	HomeHideAnimListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// splashView may be null, so it is checked before its visibility is set.
		if (activity.splashView != null) {
			activity.splashView.setVisibility(View.GONE);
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
