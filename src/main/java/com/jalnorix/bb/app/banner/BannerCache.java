/*
 * Keeps the banner data for the portal's index endpoint in a local cache file. loadCached reads
 * that file into a BannerJson. refresh starts fetchCached for the built URL, naming the same file
 * and passing the callback, then returns whatever loadCached reads from the file at that moment.
 */
package com.jalnorix.bb.app.banner;

import android.content.Context;

import com.valrerel.app.json.BannerJson;
import com.jalnorix.bbs.http.api.BaseApi;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.lib.common.FileUtils;

public class BannerCache extends BaseApi {
	private final String url = "http://www.portal.example/api/g/index/?g=Boom%20Beach";
	private final String fileName = "BBBannerCache.txt";

	public BannerCache(Context context) {
		super(context);

	}

	public BannerJson loadCached() {
		return FileUtils.readCache(ctx, fileName, BannerJson.class);
	}

	public BannerJson refresh(final ResultCallback callback) {
		fetchCached(buildUrl(url), fileName, BannerJson.class, callback);
		return loadCached();
	}

}
