/*
 * Loads a channel's posts page by page into the inherited item list. loadFirstPage fixes the
 * request URL as base plus postfix, replaces the items, resets the page to 1 and publishes them,
 * and loadNextPage appends the following page. loadFirstPage has to run first, because
 * loadNextPage builds its URL from fullUrl and the page counter.
 */
package com.valrerel.app.net;

import android.content.Context;

import com.valrerel.app.json.ChannelJson;
import com.valrerel.app.navigation.AppLog;
import com.valrerel.app.navigation.HttpBytesFetcher;
import com.valrerel.app.navigation.JsonUtil;

public class ChannelPostLoader extends PagedLoader {
	private String fullUrl;
	private String baseUrl;

	public ChannelPostLoader(Context ctx, String url) {
		super(ctx, null);
		baseUrl = url;
	}

	public boolean loadFirstPage(String postfix) {
		fullUrl = baseUrl + postfix;
		try {
			byte[] data = (new HttpBytesFetcher(fullUrl)).fetch();
			if (data == null) {
				return false;
			}
			ChannelJson json = JsonUtil.fromJson(data, ChannelJson.class);
			if (json == null) {
				return false;
			} else {
				items.clear();
				items.addAll(json.posts);
				this.page = 1;
				publish();
			}
		} catch (Exception err) {
			AppLog.error(err);
			return false;
		}
		return true;
	}

	@Override
	public boolean loadNextPage() {
		// Adds the page parameter with "?" or "&" depending on whether the URL already has a
		// query: "x?a=1" at page 1 becomes "x?a=1&page=2".
		String url = String.format(-1 == this.fullUrl.indexOf("?") ? "%s?page=%d"
				: "%s&page=%d", this.fullUrl, this.page + 1);
		
		try {
			byte[] data = (new HttpBytesFetcher(url)).fetch();
			if (data == null) {
				return false;
			}
			ChannelJson json = JsonUtil.fromJson(data, ChannelJson.class);
			if (json == null) {
				return false;
			} else {
				items.addAll(json.posts);
				this.page += 1;
			}
		} catch (Exception err) {
			AppLog.error(err);
			return false;
		}
		return true;
	}
}
