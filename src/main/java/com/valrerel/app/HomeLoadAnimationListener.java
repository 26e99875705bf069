/*
 * When the splash timer animation ends, turns on sliding in the home activity and then slides the
 * splash out; the other callbacks take no action.
 */
package com.valrerel.app;

import android.view.animation.Animation;

class HomeLoadAnimationListener implements Animation.AnimationListener {
	final HomeLoadTask task;
	HomeLoadAnimationListener(HomeLoadTask task){
		this.task = task;
	}
	
	public void onAnimationEnd(Animation animation) {
		task.homeActivity.slideEnabled = true;
		task.homeActivity.slideOutSplash();
	}
	
	public void onAnimationRepeat(Animation animation) { }
	
	public void onAnimationStart(Animation animation) { }
}
