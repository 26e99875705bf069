/*
 * Holds tip settings copied from an AnimationBuilder: lifetime, gap between tips and gravity
 * position.
 */
package com.valrerel.app.widget;

public class TipConfig {

	/** 生命周期 */
	final long duration;

	/** tip的间隔时间 */
	final long delay;

	/** 位置 */
	final int position;

	TipConfig(AnimationBuilder builder) {
		this.duration = builder.duration;
		this.delay = builder.interval;
		this.position = builder.gravity;
	}
}
