package com.valrerel.app.widget;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;

/**
 * A tip's way in and out: subclasses add their animators to getAnimatorSet(), which then runs
 * for duration ms.
 */
public abstract class BaseSlideAnimator {
	protected long duration = 700;
	private AnimatorSet animatorSet = new AnimatorSet();

	protected abstract void animateIn(View view);

	protected abstract void animateOut(View view);

	protected abstract long adjustDuration(long duration);

	public AnimatorSet getAnimatorSet() {
		return animatorSet;
	}

	public void setDuration(long duration) {
		this.duration = adjustDuration(duration);
	}

	public void in(View view) {
		animatorSet = new AnimatorSet();
		animateIn(view);
		animatorSet.start();
	}

	/** listener, when not null, hears when the view is out. */
	public void out(View view, Animator.AnimatorListener listener) {
		animatorSet = new AnimatorSet();
		animateOut(view);
		if (listener != null)
			animatorSet.addListener(listener);
		animatorSet.start();
	}
}
