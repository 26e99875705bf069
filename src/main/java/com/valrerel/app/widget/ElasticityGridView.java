/*
 * A GridView whose content can overscroll vertically by up to 100 density-independent pixels. Each
 * constructor stores the context and turns that limit into pixels before any scrolling happens.
 * overScrollBy then passes the limit in place of the vertical maximum it receives and keeps the
 * horizontal one.
 */
package com.valrerel.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class ElasticityGridView extends GridView {

	public ElasticityGridView(Context context) {
		super(context);
		this.context = context;
		initOverscroll();
	}

	public ElasticityGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initOverscroll();
	}

	public ElasticityGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initOverscroll();
	}

	private Context context;

	private int overscrollDistance;

	private void initOverscroll() {
		float density = context.getResources().getDisplayMetrics().density;
		// Density 2.0 gives 200 px and density 1.5 gives 150 px; the cast drops any fraction.
		overscrollDistance = (int) (100.0F * density);
	}

	@SuppressLint("NewApi")
	@Override
	protected boolean overScrollBy(int deltaX, int deltaY,
			int scrollX, int scrollY,
			int scrollRangeX, int scrollRangeY,
			int maxOverScrollX, int maxOverScrollY,
			boolean isTouchEvent) {

		// The incoming maxOverScrollY is replaced with the density-scaled overscrollDistance
		return super.overScrollBy(deltaX, deltaY,
				scrollX, scrollY,
				scrollRangeX, scrollRangeY,
				maxOverScrollX, overscrollDistance, isTouchEvent);
	}
}
