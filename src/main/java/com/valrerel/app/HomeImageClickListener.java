/*
 * Opens the ad link through LinkRouter.openTypedLink only when adInfo has an image and the ad
 * view's id-keyed tag equals loaded. While that tag still holds flip from HomeHandler, clicks do
 * nothing.
 */
package com.valrerel.app;

import android.view.View;
import android.view.View.OnClickListener;

import com.valrerel.app.navigation.LinkRouter;
import com.valrerel.app.navigation.StringUtils;

class HomeImageClickListener implements OnClickListener {
	final HomeActivity activity;
	HomeImageClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.adInfo != null && !StringUtils.isEmpty(activity.adInfo.image)) {
			Object tag = activity.adImage.getTag(activity.adImage.getId());
			if ("loaded".equals(tag)) {
				LinkRouter.openTypedLink(v.getContext(), activity.adInfo.type, activity.adInfo.url);
			}
		}
	}
}
