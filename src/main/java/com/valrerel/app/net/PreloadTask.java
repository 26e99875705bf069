package com.valrerel.app.net;

import android.content.Context;

import com.jalnorix.lib.common.HttpRequester;
import com.jalnorix.lib.common.Md5Utils;
import com.valrerel.app.json.AdInfo;
import com.valrerel.app.json.BannerInfo;
import com.valrerel.app.json.ChannelInfo;
import com.valrerel.app.json.ColorInfo;
import com.valrerel.app.json.FamilyInfo;
import com.valrerel.app.json.SizeInfo;
import com.valrerel.app.navigation.AppConfig;
import com.valrerel.app.navigation.JsonUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The index configuration (channels, search URL, family sites, banners, ad) from
 * AppConfig.indexUrl, kept in a file of the files directory: load reads the file, createCache
 * and preload download it again.
 */
public class PreloadTask {
	/** The index JSON. */
	public static class Config {
		public List<ChannelInfo> pages = new ArrayList<ChannelInfo>();
		public List<ColorInfo> bgcolors = new ArrayList<ColorInfo>();
		public SizeInfo indeximgsize;
		public SizeInfo listimgsize;
		public String search_url;
		public String family_title;
		public List<FamilyInfo> family = new ArrayList<FamilyInfo>();
		public List<BannerInfo> banners = new ArrayList<BannerInfo>();
		public AdInfo ad;
	}

	/** A cache older than this is refreshed by needsRefresh's callers. */
	private static final long MAX_AGE = 10 * 60 * 1000L;
	public Config config = new Config();
	private final String url;

	public PreloadTask(Context context) {
		this(context, AppConfig.indexUrl);
	}

	PreloadTask(Context context, String url) {
		this.url = url;
		if (hasCache())
			load();
	}

	static String cacheName(String url) {
		return "config_" + Md5Utils.md5(url) + ".xml";
	}

	private File cacheFile() {
		return JsonUtil.getFile(cacheName(url));
	}

	public boolean hasCache() {
		return cacheFile().isFile();
	}

	public boolean isCached() {
		return hasCache();
	}

	public boolean needsRefresh() {
		return !hasCache() || System.currentTimeMillis() - cacheFile().lastModified() > MAX_AGE;
	}

	/** Downloads the configuration into the cache and reads it. */
	public void createCache() throws IOException {
		byte[] bytes = new HttpRequester().get(url);
		if (bytes == null || JsonUtil.fromJson(bytes, Config.class) == null)
			throw new IOException("index configuration not loaded: " + url);
		JsonUtil.writeFile(bytes, cacheFile());
		load();
	}

	/** Reads the cached configuration; false when there is none. */
	public boolean load() {
		Config cached = JsonUtil.fromJson(JsonUtil.readFile(cacheName(url)), Config.class);
		if (cached != null)
			config = cached;
		return cached != null;
	}

	/** Refreshes the cache for the next start; failures leave the old cache. */
	public void preload() {
		try {
			createCache();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
