/*
 * Records the guide pager's current page in GuideActivity and suppresses the pager's overscroll
 * glow. The constructor reads the pager's private left and right edge effects by reflection. Each
 * scroll callback then finishes both effects and shrinks them to zero size.
 */
package com.jalnorix.coc.app;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.EdgeEffectCompat;

import java.lang.reflect.Field;

class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
	final GuideActivity activity;
	private EdgeEffectCompat leftEdge;
	private EdgeEffectCompat rightEdge;

	/**
	 * activity.viewPager must already be set when this is constructed. getDeclaredField looks only
	 * at the pager's runtime class, so on a subclass the lookup throws and is caught. Both edges
	 * then stay null, and onPageScrolled does nothing.
	 */
	GuidePageChangeListener(final GuideActivity activity) {

		this.activity = activity;

		// The pager's edge effects are private, so they are read by reflection
		try {
			Field pleft = this.activity.viewPager.getClass().getDeclaredField(
					"mLeftEdge");
			Field pright = this.activity.viewPager.getClass().getDeclaredField(
					"mRightEdge");

			if (pleft != null && pright != null) {
				pleft.setAccessible(true);
				pright.setAccessible(true);
				this.leftEdge = (EdgeEffectCompat) pleft.get(this.activity.viewPager);
				this.rightEdge = (EdgeEffectCompat) pright.get(this.activity.viewPager);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onPageScrollStateChanged(int i) {

	}

	@Override
	public void onPageSelected(int i) {
		
		this.activity.currentPage = i;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
							   int positionOffsetPixels) {

		if (this.leftEdge != null && this.rightEdge != null) {
			this.leftEdge.finish();
			this.rightEdge.finish();
			// Finishing the effects and sizing them to zero on every scroll frame keeps the glow
			// from being drawn.
			this.leftEdge.setSize(0, 0);
			this.rightEdge.setSize(0, 0);
		}
	}
}
