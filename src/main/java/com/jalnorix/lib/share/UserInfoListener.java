/*
 * Receives the platform profile after OAuth. On status 200 with data, it copies the recognised
 * keys into ShareHelper's static fields and broadcasts them with the platform type. Any other
 * result shows a toast instead.
 */
package com.jalnorix.lib.share;

import android.app.Activity;
import android.widget.Toast;

import com.jalnorix.lib.common.StringUtils;
import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;

import java.util.Map;

final class UserInfoListener implements UMDataListener {
	final Activity activity;
	final String platformType;

	UserInfoListener(Activity activity, String platformType) {
		this.activity = activity;
		this.platformType = platformType;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onComplete(int status, Map<String, Object> info) {
		if (status == 200 && info != null) {
			for (String key : info.keySet()) {
				// Keys other than the five matched here are ignored. Their absence leaves the
				// previous static values untouched.
				if ("uid".equals(key)) {
					ShareHelper.userId = info.get(key).toString();
				} else if ("access_token".equals(key)) {
					ShareHelper.accessToken = info.get(key).toString();
				} else if ("screen_name".equals(key)) {
					ShareHelper.screenName = info.get(key).toString();
				} else if ("profile_image_url".equals(key)) {
					ShareHelper.avatarUrl = info.get(key).toString();
				} else if ("gender".equals(key)) {
					// A gender value that StringUtils.toInt is given alongside fallback 1 is
					// stored as an int.
					ShareHelper.gender = StringUtils.toInt(info.get(key).toString(), 1);
				}
				// Recomputed for every key, so the last iteration wins: current millis plus
				// 1296000, stored as a string. For example, 1000 becomes "1297000". An empty map
				// leaves it unchanged.
				ShareHelper.expireTime = System.currentTimeMillis() + 1296000L + "";
			}
			ShareHelper.broadcastOpenLogin(activity, platformType, ShareHelper.userId, ShareHelper.accessToken,
					ShareHelper.expireTime, ShareHelper.screenName, ShareHelper.gender, ShareHelper.avatarUrl);
		} else {
			Toast.makeText(activity, "服务器异常，请稍候再试...", 1000)
					.show();
		}
	}
}
