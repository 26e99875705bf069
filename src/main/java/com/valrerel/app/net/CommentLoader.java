package com.valrerel.app.net;

import android.content.Context;

import com.valrerel.app.json.CommentJson;
import com.valrerel.app.navigation.HttpBytesFetcher;
import com.valrerel.app.navigation.JsonUtil;

/**
 * Downloads the comments at the article's comment URL; a failed load keeps the old list.
 */
public class CommentLoader extends CommentList {
	private final String url;

	public CommentLoader(Context context, String url) {
		this.url = url;
	}

	public boolean load() {
		CommentJson json = JsonUtil.fromJson(new HttpBytesFetcher(url).fetch(), CommentJson.class);
		if (json == null || json.comments == null)
			return false;
		synchronized (items) {
			items.clear();
			items.addAll(json.comments);
		}
		return true;
	}
}
