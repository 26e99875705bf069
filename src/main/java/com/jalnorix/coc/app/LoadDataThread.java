/*
 * On its own thread, copies the banners and ad info from the activity's bannerLoader into the
 * activity. It then sends message 0 to the handler, so the ad is set up on the handler's thread.
 */
package com.jalnorix.coc.app;

import android.os.Handler;

class LoadDataThread extends Thread {
	final HomeActivity activity;
	final Handler handler;

	LoadDataThread(final HomeActivity activity, final Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public void run() {
		this.activity.banners = this.activity.bannerLoader.getBanners();
		this.activity.adInfo = this.activity.bannerLoader.getAdInfo();
		this.handler.sendEmptyMessage(0);
	}
}
