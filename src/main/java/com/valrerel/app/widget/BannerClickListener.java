/*
 * Click handler bound to one banner that routes by its type. "post" opens the article activity
 * with the url extra, "site" opens the center home for urls with a fixed prefix and otherwise a
 * web page with a header, and "video" plays with a Wi-Fi check. Any other type does nothing.
 */
package com.valrerel.app.widget;

import android.content.Intent;
import android.view.View;

import com.valrerel.app.BaseActivity;
import com.valrerel.app.json.BannerInfo;
import com.valrerel.app.navigation.LinkRouter;
import com.valrerel.app.navigation.StringUtils;

class BannerClickListener implements View.OnClickListener {
	final BannerViewHolder holder;

	final BannerInfo info;

	BannerClickListener(BannerViewHolder holder, final BannerInfo info) {
		this.holder = holder;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		if ("post".equals(info.type)) {
			// One Intent is created per adapter and reused, and each click overwrites its url
			// extra before starting.
			if (holder.adapter.intent == null) {
				holder.adapter.intent = new Intent(holder.context, BaseActivity.articleClass);
			}

			holder.adapter.intent.putExtra("url", info.url);
			holder.context.startActivity(holder.adapter.intent);
		} else if ("site".equals(info.type)) {
			if (!StringUtils.isEmpty(info.url)
					&& info.url.startsWith("http://tq.example")) {
				LinkRouter.openCenterHome(holder.context, info.url);
			} else {
				LinkRouter.openWebCenterWithHeader(holder.context, info.url);
			}
		} else if ("video".equals(info.type)) {
			LinkRouter.playVideoWithWifiCheck(holder.context, info.url);
		}
	}
}
