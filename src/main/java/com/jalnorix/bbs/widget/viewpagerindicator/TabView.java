/*
 * A tab label that measures itself normally; then, when its owning indicator sets a positive
 * maxTabWidth and the natural width exceeds it, it measures again at exactly that width.
 */
package com.jalnorix.bbs.widget.viewpagerindicator;

import android.content.Context;
import android.widget.TextView;

import com.jalnorix.bbs.R;

class TabView extends TextView {

	final TabPageIndicator indicator;

	int position;

	public TabView(TabPageIndicator indicator, Context context) {
		super(context, null, R.attr._vpiTabPageIndicatorStyle);
		this.indicator = indicator;
	}

	public int getPosition() {
		return position;
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// A maxTabWidth of 0 or less turns the cap off, so the first measurement stands.
		if (indicator.maxTabWidth > 0 && getMeasuredWidth() > indicator.maxTabWidth) {
			super.onMeasure(MeasureSpec.makeMeasureSpec(indicator.maxTabWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
		}
	}

}
