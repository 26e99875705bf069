/*
 * Reads banners and ad info from configStore off the UI thread, stores them on HomeActivity, then
 * sends message 0 so that HomeHandler applies them.
 */
package com.valrerel.app;

import android.os.Handler;

class HomeLoadThread extends Thread {
	final HomeActivity activity;
	final Handler handler;
	HomeLoadThread(HomeActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public void run() {
		activity.banners = activity.configStore.getBanners();
		activity.adInfo = activity.configStore.getAdInfo();
		handler.sendEmptyMessage(0);
	}
}
