/*
 * Sets the article bottom bar to GONE when its hide animation finishes, so the bar stays on screen
 * while the animation runs; the start and repeat callbacks take no action.
 */
package com.valrerel.app;

import android.view.View;
import android.view.animation.Animation;

class ArticleBarHideListener implements Animation.AnimationListener {
	final ArticleActivity activity;
	ArticleBarHideListener(ArticleActivity activity){ this.activity = activity; }
	
	/**
	 * The bar is removed only once the hide animation ends.
	 */
	public void onAnimationEnd(Animation animation) { this.activity.bottomBar.setVisibility(View.GONE); }
	
	public void onAnimationRepeat(Animation animation) { }
	
	public void onAnimationStart(Animation animation) { }
}
