/*
 * Before the first draw, sizes and places the sliding tab highlight to match the first tab label
 * and records that width as the per-tab step.
 */
package com.jalnorix.bbs.widget;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

class TabLayoutPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	final MyTabPage tabPage;
	
	TabLayoutPreDrawListener(MyTabPage p) {
		tabPage = p;
	}
	
	@Override public boolean onPreDraw() {
		// Removed first so this runs only once.
		tabPage.page1sTxt.getViewTreeObserver().removeOnPreDrawListener(this);
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tabPage.slideBg.getLayoutParams();
		layoutParams.width = tabPage.page1sTxt.getWidth();
		layoutParams.leftMargin = tabPage.page1sTxt.getLeft();
		tabPage.slideBg.setLayoutParams(layoutParams);
		tabPage.tabTypeWidth = tabPage.page1sTxt.getWidth();
		// Returning false cancels this draw pass, so the next pass uses the new layout params.
		return false;
	}
}
