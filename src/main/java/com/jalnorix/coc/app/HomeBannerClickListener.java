/*
 * On a click of the ad image, opens the home ad's link through LinkRouter only if ad info exists
 * with an image and the ad view's id-keyed tag reads "loaded". HomeHandler sets that tag to
 * "flip", and clicks are ignored while it holds that value.
 */
package com.jalnorix.coc.app;

import android.view.View;

import com.valrerel.app.navigation.LinkRouter;
import com.valrerel.app.navigation.StringUtils;

class HomeBannerClickListener implements View.OnClickListener {
	final HomeActivity activity;

	HomeBannerClickListener(final HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (this.activity.adInfo != null && !StringUtils.isEmpty(this.activity.adInfo.image)
				&& "loaded".equals(this.activity.adImage.getTag(this.activity.adImage.getId()))) {
			LinkRouter.openTypedLink(view.getContext(), this.activity.adInfo.type, this.activity.adInfo.url);
		}
	}
}
