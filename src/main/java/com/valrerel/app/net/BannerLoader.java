package com.valrerel.app.net;

import android.content.Context;

import com.valrerel.app.json.BannerInfo;

import java.util.List;

public class BannerLoader extends ConfigStore {

	public BannerLoader(Context context, String url) {
		super(context, url);
	}

	/** Downloads the configuration again and returns its banners. */
	public List<BannerInfo> loadBanners() {
		index.preload();
		return index.config.banners;
	}
}
