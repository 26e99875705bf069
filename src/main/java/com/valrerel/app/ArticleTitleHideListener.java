/*
 * Sets the article title bar to GONE when the animation it listens to ends; the start and repeat
 * callbacks take no action.
 */
package com.valrerel.app;

import android.view.View;
import android.view.animation.Animation;

class ArticleTitleHideListener implements Animation.AnimationListener {
	final ArticleActivity activity;
	ArticleTitleHideListener(ArticleActivity activity){ this.activity = activity; }
	
	public void onAnimationEnd(Animation animation) { this.activity.titleBar.setVisibility(View.GONE); }
	
	public void onAnimationRepeat(Animation animation) { }
	
	public void onAnimationStart(Animation animation) { }
}
