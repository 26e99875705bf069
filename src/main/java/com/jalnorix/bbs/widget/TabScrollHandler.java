package com.jalnorix.bbs.widget;

import android.os.Handler;
import android.os.Message;

class TabScrollHandler extends Handler {
	final MyTabPage tabPage;
	final int index;
	
	TabScrollHandler(MyTabPage tabPage, int idx) {
		this.tabPage = tabPage;
		index = idx;
	}
	
	/**
	 * The slide target is index times tabWidth, e.g. index 2 with width 120 gives 240. Nothing
	 * happens until the width is measured, and the timer is cancelled after one slide.
	 */
	@Override public void handleMessage(Message message) {
		super.handleMessage(message);
		if (tabPage.tabWidth > 0) {
			if (tabPage.animationTimer != null) {
				tabPage.slideTo(tabPage.currentOffset, index * tabPage.tabWidth);
				tabPage.currentOffset = index * tabPage.tabWidth;
				tabPage.animationTimer.cancel();
				tabPage.animationTimer = null;
			}
		}
	}
}
