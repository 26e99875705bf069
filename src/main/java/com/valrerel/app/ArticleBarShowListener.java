/*
 * Sets the article bottom bar to VISIBLE when the animation it listens to ends; the start and
 * repeat callbacks take no action.
 */
package com.valrerel.app;

import android.view.View;
import android.view.animation.Animation;

class ArticleBarShowListener implements Animation.AnimationListener {
	final ArticleActivity activity;
	ArticleBarShowListener(ArticleActivity activity){ this.activity = activity; }
	
	public void onAnimationEnd(Animation animation) { this.activity.bottomBar.setVisibility(View.VISIBLE); }
	
	public void onAnimationRepeat(Animation animation) { }
	
	public void onAnimationStart(Animation animation) { }
}
