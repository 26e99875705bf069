/*
 * On any message, starts loading the home ad image. It stores the image URL as the view's plain
 * tag, marks the id-keyed tag "flip", and asks the app ImageLoader to display the view. display
 * receives only the tagged view and no URL.
 */
package com.jalnorix.coc.app;

import android.os.Handler;
import android.os.Message;

import com.valrerel.app.navigation.StringUtils;
import com.valrerel.app.net.ImageLoader;

/**
 * 初始化广告控件
 */
class HomeHandler extends Handler {
	final HomeActivity activity;

	HomeHandler(final HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (this.activity.adInfo != null && !StringUtils.isEmpty(this.activity.adInfo.image)) {
			this.activity.adImage.setTag(this.activity.adInfo.image);
			this.activity.adImage.setTag(this.activity.adImage.getId(), "flip");
			ImageLoader.getInstance(this.activity).display(this.activity.adImage, null);
			
		}
	}
}
