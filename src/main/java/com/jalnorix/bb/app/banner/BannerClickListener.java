/*
 * Routes a click on a banner by its type string: post opens DemoArticleActivity with the banner
 * URL, site and video go through LinkRouter, and any other type, including null, does nothing.
 */
package com.jalnorix.bb.app.banner;

import android.content.Intent;
import android.view.View;

import com.valrerel.app.json.BannerInfo;
import com.valrerel.app.navigation.LinkRouter;
import com.jalnorix.coc.app.DemoArticleActivity;
import com.jalnorix.lib.common.StringUtils;

class BannerClickListener implements View.OnClickListener {
	final BannerHolder holder;
	final BannerInfo banner;

	BannerClickListener(BannerHolder holder, BannerInfo banner) {
		this.holder = holder;
		this.banner = banner;
	}

	@Override
	public void onClick(View v) {
		if ("post".equals(banner.type)) {
			if (holder.adapter.postIntent == null) {
				holder.adapter.postIntent = new Intent(holder.context, DemoArticleActivity.class);
			}
				holder.adapter.postIntent.putExtra("url", banner.url);
				holder.context.startActivity(holder.adapter.postIntent);
		} else if ("site".equals(banner.type)) {
			// URLs on the tq host open through openCenterHome; every other URL, including an empty
			// or null one, goes to openWebCenterWithHeader.
			if (!StringUtils.isEmpty(banner.url)
					&& banner.url.startsWith("http://tq.portal.example")) {
				LinkRouter.openCenterHome(holder.context, banner.url);
			} else {
				LinkRouter.openWebCenterWithHeader(holder.context, banner.url);
			}
		} else if ("video".equals(banner.type)) {
			LinkRouter.playVideoWithWifiCheck(holder.context, banner.url);
		}
	}

}
