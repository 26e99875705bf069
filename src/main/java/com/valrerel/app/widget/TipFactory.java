package com.valrerel.app.widget;

import android.app.Activity;
import android.view.ViewGroup;

import com.valrerel.app.R;

/**
 * 生成Tip实例。
 */
public class TipFactory {

	/** tip 显示在最顶层的id */
	private static final int TIP_LAYOUT_ID = R.id.rl_tip;

	/** 默认动画 */
	private static final AnimatorType defaultAnimation = AnimatorType.standard;

	/**
	 * 展示Tip
	 * 
	 * @param activity
	 *            Activity
	 * @param contentView
	 *            Tip显示的具体View
	 * @param position
	 *            位置，设置小于0的值使用默认值
	 * @param animatorType
	 *            动画效果，参见{@link AnimatorType}
	 * @param duration
	 *            显示时长，设置小一些的值可以让Tip显示较短的时间
	 * @param interval
	 *            显示间隔，设置较大的值可以让两次相邻Tip显示间隔较大。
	 * @return 生成的Tip，activity或contentView为空时返回null
	 */
	public static TipView showTip(Activity activity, ViewGroup contentView, int position, AnimatorType animatorType,
			long duration, long interval) {

		TipView mTipView = null;

		// A null activity or contentView returns null, so callers must check the result.
		if (activity != null && contentView != null) {

			// Negative position falls back to 40; zero is kept.
			if (position < 0) {
				position = 40;
			}

			// A null animatorType falls back to standard.
			if (animatorType == null) {
				animatorType = defaultAnimation;
			}

			// Negative duration falls back to 700; interval is passed on unchanged.
			if (duration < 0) {
				duration = 700;
			}

			// TipConfig基本配置
			TipConfig config = new AnimationBuilder().setDuration(duration).setInterval(interval).setGravity(position)
					.build();

			// 具体Tip的生成
			mTipView = TipView.create(activity, contentView, animatorType, TIP_LAYOUT_ID, config);

			// 设置如果点击进行关闭Tip的处理。
			mTipView.setCancelable(true);

		}
		return mTipView;
	}

}
