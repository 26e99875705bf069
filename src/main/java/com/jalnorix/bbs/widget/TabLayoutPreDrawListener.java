package com.jalnorix.bbs.widget;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

class TabLayoutPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	final MyTabPage tabPage;
	
	TabLayoutPreDrawListener(MyTabPage p) {
		tabPage = p;
	}
	
	/**
	 * Runs once, after layout, when the first tab's width and left edge are known. Returning false
	 * skips this frame so it redraws with the new params.
	 */
	@Override public boolean onPreDraw() {
		tabPage.page1Text.getViewTreeObserver().removeOnPreDrawListener(this);
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tabPage.slideBackground.getLayoutParams();
		layoutParams.width = tabPage.page1Text.getWidth();
		layoutParams.leftMargin = tabPage.page1Text.getLeft();
		tabPage.slideBackground.setLayoutParams(layoutParams);
		tabPage.tabWidth = tabPage.page1Text.getWidth();
		return false;
	}
}
