/*
 * Handles the message that HomeLoadThread posts after it fills banners and adInfo: it refreshes
 * the banner, then starts loading the ad image when adInfo has an image.
 */
package com.valrerel.app;

import android.os.Handler;
import android.os.Message;

import com.valrerel.app.navigation.StringUtils;
import com.valrerel.app.net.ImageLoader;

class HomeHandler extends Handler {
	final HomeActivity activity;
	HomeHandler(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.startupHelper.refreshBanner();
		if (activity.adInfo != null && !StringUtils.isEmpty(activity.adInfo.image)) {
			activity.adImage.setTag(activity.adInfo.image);
			// The image URL goes in the default tag and the id-keyed tag is set to flip;
			// HomeImageClickListener acts only when that keyed tag equals loaded.
			activity.adImage.setTag(activity.adImage.getId(), "flip");
			ImageLoader.getInstance(activity).displayImage(activity.adImage, null);
		}
	}
}
