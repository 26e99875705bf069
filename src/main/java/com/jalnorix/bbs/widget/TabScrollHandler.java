/*
 * On a timer tick, slides the tab highlight from currentOffset to this handler's tab index times
 * the tab width, then stops the ticker.
 */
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
	
	@Override public void handleMessage(Message message) {
		super.handleMessage(message);
		// Ticks are ignored until tabTypeWidth is positive, and the ticker keeps running; for
		// example, index 2 with width 120 slides to offset 240.
		if (tabPage.tabTypeWidth > 0) {
			if (tabPage.ticker != null) {
				tabPage.slideTo(tabPage.currentOffset, index * tabPage.tabTypeWidth);
				tabPage.currentOffset = index * tabPage.tabTypeWidth;
				tabPage.ticker.cancel();
				tabPage.ticker = null;
			}
		}
	}
}
