package com.jalnorix.bb.app;

import com.valrerel.app.json.BannerJson;
import com.jalnorix.bbs.http.callback.ResultCallback;

class BannerCallback implements ResultCallback<BannerJson> {

	final bb_PageHomeActivity activity;

	BannerCallback(bb_PageHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(BannerJson result) {
		// A failed fetch keeps the banners shown from the cache.
		if (result != null && result.entries != null) {
			activity.banners = result.entries;
			activity.updateBanners();
		}
	}
}
