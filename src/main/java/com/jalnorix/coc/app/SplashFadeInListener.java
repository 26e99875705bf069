/*
 * Calls the main activity's playFadeOut as soon as the animation it listens to ends. Start and
 * repeat events are ignored.
 */
package com.jalnorix.coc.app;

import android.view.animation.Animation;

class SplashFadeInListener implements Animation.AnimationListener {
	final MainActivity activity;

	SplashFadeInListener(final MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		this.activity.playFadeOut();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}
}
