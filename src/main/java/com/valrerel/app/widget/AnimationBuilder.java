/*
 * Fluent builder for a duration, an interval and a gravity with defaults of 700, 1500 and
 * Gravity.TOP; each setter returns the same builder so calls chain before build passes it to
 * TipConfig.
 */
package com.valrerel.app.widget;

import android.view.Gravity;

public class AnimationBuilder {

	long duration = 700;
	long interval = 1500;
	int gravity = Gravity.TOP;

	public TipConfig build() {
		return new TipConfig(this);
	}

	public AnimationBuilder setGravity(int gravity) {
		this.gravity = gravity;
		return this;
	}

	public AnimationBuilder setDuration(long duration) {
		this.duration = duration;
		return this;
	}

	public AnimationBuilder setInterval(long interval) {
		this.interval = interval;
		return this;
	}
}
