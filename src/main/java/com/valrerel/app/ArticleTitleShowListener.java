/*
 * Sets the article title bar to VISIBLE when the animation it listens to ends; the start and
 * repeat callbacks take no action.
 */
package com.valrerel.app;

import android.view.View;
import android.view.animation.Animation;

class ArticleTitleShowListener implements Animation.AnimationListener {
	final ArticleActivity activity;
	ArticleTitleShowListener(ArticleActivity activity){ this.activity = activity; }
	
	public void onAnimationEnd(Animation animation) { this.activity.titleBar.setVisibility(View.VISIBLE); }
	
	public void onAnimationRepeat(Animation animation) { }
	
	public void onAnimationStart(Animation animation) { }
}
