/*
 * Builds a row of text tabs inside a horizontal scroll view, one per ViewPager page, and keeps the
 * row in step with the pager both ways. A tab tap sets the pager's page, and the pager's
 * page-selected callback recolours the tabs and moves the underline. checkedTab is the state
 * shared by setCheckTextTab and onDraw, which paints a 6-pixel bar in the indicator paint's colour
 * under that tab.
 */
package com.valrerel.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One tab per page of a ViewPager, titled with the adapter's page titles; the selected tab is
 * underlined in the indicator colour and its text is highlighted.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
	private final LinearLayout tabsContainer;
	private final Paint indicatorPaint = new Paint();
	private ViewPager pager;
	private int tabCount;
	private int checkedTab;

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFillViewport(true);
		// ViewGroups skip onDraw by default; without this the underline would never be painted.
		setWillNotDraw(false);
		tabsContainer = new LinearLayout(context);
		addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		indicatorPaint.setColor(Color.RED);
	}

	public void setIndicatorColorResource(int resId) {
		indicatorPaint.setColor(getResources().getColor(resId));
		invalidate();
	}

	/** The number of tabs that share the screen width. */
	public void setInfoDataNum(int count) {
		tabCount = count;
	}

	/** Builds the tabs of the pager's pages, each screenWidth / tab count wide (at least 4 to a screen). */
	public void setViewPager(ViewPager pager, int screenWidth) {
		this.pager = pager;
		// A ViewPager keeps one such listener, so this replaces any listener set before.
		pager.setOnPageChangeListener(this);
		tabsContainer.removeAllViews();
		int count = pager.getAdapter().getCount();
		// Divides by the larger of tabCount and the page count, capped at 4 and at least 1. With
		// screenWidth 1080, 3 pages and tabCount 0, each tab is 360 wide. With 6 pages each tab is
		// 270 wide, the row is 1620 wide, and the strip scrolls.
		int tabWidth = screenWidth / Math.max(1, Math.min(Math.max(tabCount, count), 4));
		for (int i = 0; i < count; i++) {
			TextView tab = new TextView(getContext());
			tab.setText(pager.getAdapter().getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setOnClickListener(new TabClick(i));
			tabsContainer.addView(tab, new LinearLayout.LayoutParams(tabWidth, LayoutParams.MATCH_PARENT));
		}
		setCheckTextTab(pager.getCurrentItem());
	}

	public void setCheckTextTab(int position) {
		checkedTab = position;
		for (int i = 0; i < tabsContainer.getChildCount(); i++)
			((TextView) tabsContainer.getChildAt(i)).setTextColor(i == position ? indicatorPaint.getColor() : Color.DKGRAY);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// getChildAt returns null for a position with no tab, for example before any tabs are
		// built, and then no bar is drawn.
		View tab = tabsContainer.getChildAt(checkedTab);
		if (tab != null)
			canvas.drawRect(tab.getLeft(), getHeight() - 6, tab.getRight(), getHeight(), indicatorPaint);
	}

	@Override
	public void onPageSelected(int position) {
		setCheckTextTab(position);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	class TabClick implements View.OnClickListener {
		final int position;

		TabClick(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			pager.setCurrentItem(position);
		}
	}
}
