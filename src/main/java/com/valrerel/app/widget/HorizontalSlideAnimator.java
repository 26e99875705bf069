/*
 * Supplies horizontal slide animations for BaseSlideAnimator. The view enters from one width to
 * the left, wobbles slightly and settles at 0; it leaves by sliding right past its own width.
 */
package com.valrerel.app.widget;

import android.view.View;

/**
 * 水平方向上的滑动。
 */
public class HorizontalSlideAnimator extends BaseSlideAnimator {

	@Override
	protected void animateIn(View view) {

		// x方向上进入
		getAnimatorSet().playTogether(new com.nineoldandroids.animation.Animator[]{
				com.nineoldandroids.animation.ObjectAnimator.ofFloat(view, "translationX", new float[]{-view.getWidth(), -10, -20, -5, -10, 0})
						.setDuration(duration)});
	}

	@Override
	protected void animateOut(View view) {


		getAnimatorSet().playTogether(new com.nineoldandroids.animation.Animator[]{
				com.nineoldandroids.animation.ObjectAnimator.ofFloat(view, "translationX", new float[]{0, -10, view.getWidth()})
						.setDuration(duration)});
	}

	/**
	 * Returns the given duration unchanged.
	 */
	@Override
	protected long adjustDuration(long duration) {
		return duration; // 原时间
	}
}
