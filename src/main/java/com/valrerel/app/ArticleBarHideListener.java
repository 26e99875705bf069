package com.valrerel.app;

import android.view.animation.Animation;

class ArticleBarHideListener implements Animation.AnimationListener {
	final ArticleActivity activity;
	ArticleBarHideListener(ArticleActivity activity){ this.activity = activity; }
	
	/**
	 * 8 is View.GONE; the bar is removed only once the hide animation ends.
	 */
	public void onAnimationEnd(Animation animation) { this.activity.bottomBar.setVisibility(8); }
	
	public void onAnimationRepeat(Animation animation) { }
	
	public void onAnimationStart(Animation animation) { }
}
