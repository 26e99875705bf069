package com.valrerel.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;

/**
 * The shared circle indicator of com.jalnorix.lib.widget under this package's name.
 */
public class ViewFlowCircleIndicator extends com.jalnorix.lib.widget.ViewFlowCircleIndicator {
	int fadeDuration;
	Animation fadeAnimation;
	Animation.AnimationListener animationListener = this;

	public ViewFlowCircleIndicator(Context context) {
		super(context);
	}

	public ViewFlowCircleIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Redraws for the flow's current number of views. */
	public void refresh() {
		remeasure();
		invalidate();
	}
}
