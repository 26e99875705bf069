package com.valrerel.app.widget;

import android.view.View;

/**
 * 垂直方向上的滑动。
 */
public class VerticalSlideAnimator extends BaseSlideAnimator {

	/**
	 * Drops in from one view height above down to its place.
	 */
	@Override
	protected void animateIn(View view) {

		// y方向上进入
		getAnimatorSet().a(new com.c.a.a[]{
				com.c.a.q.a(view, "translationY", new float[]{-view.getHeight(), 0})
						.a(duration)});
	}

	@Override
	protected void animateOut(View view) {


		// Moves back up by the view's own height.
		getAnimatorSet().a(new com.c.a.a[]{
				com.c.a.q.a(view, "translationY", new float[]{0, -view.getHeight()})
						.a(duration)});
	}

	@Override
	protected long adjustDuration(long duration) {
		// Duration is used unchanged.
		return duration;
	}
}
