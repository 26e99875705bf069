/*
 * Created once per login for one platform. On any message, it asks ShareHelper to fetch the user's
 * profile, passing along the platform name that later becomes the broadcast's login type.
 */
package com.jalnorix.lib.share;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.umeng.socialize.bean.SHARE_MEDIA;

final class ShareHandler extends Handler {
	final Activity activity;
	final SHARE_MEDIA media;
	final String platformName;

	ShareHandler(Activity activity, SHARE_MEDIA media, String platformName) {
		this.activity = activity;
		this.media = media;
		this.platformName = platformName;
	}

	@Override
	public void handleMessage(Message msg) {
		ShareHelper.fetchUserInfo(activity, media, platformName);
	}
}
