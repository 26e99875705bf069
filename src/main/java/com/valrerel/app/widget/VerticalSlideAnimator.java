/*
 * Supplies vertical slide animations for BaseSlideAnimator. The view drops in from one height
 * above to 0 and slides back up by its height when leaving, with the duration unchanged.
 */
package com.valrerel.app.widget;

import android.view.View;

/**
 * 垂直方向上的滑动。
 */
public class VerticalSlideAnimator extends BaseSlideAnimator {

	@Override
	protected void animateIn(View view) {

		// y方向上进入
		getAnimatorSet().playTogether(new com.nineoldandroids.animation.Animator[]{
				com.nineoldandroids.animation.ObjectAnimator.ofFloat(view, "translationY", new float[]{-view.getHeight(), 0})
						.setDuration(duration)});
	}

	@Override
	protected void animateOut(View view) {


		getAnimatorSet().playTogether(new com.nineoldandroids.animation.Animator[]{
				com.nineoldandroids.animation.ObjectAnimator.ofFloat(view, "translationY", new float[]{0, -view.getHeight()})
						.setDuration(duration)});
	}

	@Override
	protected long adjustDuration(long duration) {
		return duration;
	}
}
