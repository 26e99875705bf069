/*
 * Shows a tip view over an activity. create attaches the view to a layer, sets its top padding to
 * config.position and starts the in animation. show posts this Runnable to fire after the
 * animation time plus config.delay. The timer, or a tap when cancelable, calls dismiss, which
 * plays the out animation and hides the view when it ends.
 */
package com.valrerel.app.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * A tip laid over the activity's layer layoutId (or its content when the layout has none): it
 * comes in with its animator, stays config.delay ms, then goes out and hides.
 */
public class TipView implements View.OnClickListener, Runnable {
	final ViewGroup contentView;
	final BaseSlideAnimator animator;
	final TipConfig config;
	boolean shown;

	TipView(ViewGroup contentView, BaseSlideAnimator animator, TipConfig config) {
		this.contentView = contentView;
		this.animator = animator;
		this.config = config;
	}

	public static TipView create(Activity activity, ViewGroup contentView, AnimatorType animatorType, int layoutId, TipConfig config) {
		TipView tip = new TipView(contentView, animatorType.newAnimator(), config);
		View layer = activity.findViewById(layoutId);
		// When layoutId finds no ViewGroup, the activity's content frame becomes the parent.
		ViewGroup parent = (ViewGroup) (layer instanceof ViewGroup ? layer : activity.findViewById(android.R.id.content));
		// Adding a view that already has a parent throws, so a view that is still attached is used
		// where it is.
		if (contentView.getParent() == null)
			parent.addView(contentView);
		contentView.setPadding(contentView.getPaddingLeft(), config.position, contentView.getPaddingRight(), contentView.getPaddingBottom());
		tip.show();
		return tip;
	}

	void show() {
		shown = true;
		contentView.setVisibility(View.VISIBLE);
		animator.setDuration(config.duration);
		animator.in(contentView);
		contentView.postDelayed(this, config.duration + config.delay);
	}

	public void setCancelable(boolean cancelable) {
		contentView.setOnClickListener(cancelable ? this : null);
	}

	public void dismiss() {
		// The shown flag lets dismiss run once per show, whether the timer or a tap comes first.
		if (!shown)
			return;
		shown = false;
		// Cancels the pending timeout, so a stale timer cannot cut a later showing short.
		contentView.removeCallbacks(this);
		animator.out(contentView, new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				contentView.setVisibility(View.GONE);
			}
		});
	}

	@Override
	public void run() {
		dismiss();
	}

	@Override
	public void onClick(View v) {
		dismiss();
	}
}
