package com.valrerel.app.net;

import android.content.Context;

import com.valrerel.app.json.AdInfo;
import com.valrerel.app.json.BannerInfo;

import java.util.List;

/**
 * The banners and the splash ad of the index configuration at url, from the cache that
 * PreloadTask keeps, or from the network when there is none.
 */
public class ConfigStore {
	protected final PreloadTask index;

	public ConfigStore(Context context, String url) {
		index = new PreloadTask(context, url);
	}

	public List<BannerInfo> getBanners() {
		if (!index.hasCache())
			index.preload();
		return index.config.banners;
	}

	public AdInfo getAdInfo() {
		if (!index.hasCache())
			index.preload();
		return index.config.ad;
	}
}
