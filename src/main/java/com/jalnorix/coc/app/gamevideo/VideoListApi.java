/*
 * Builds the list query for a channel tag, adding the small-image and video-list flags when asked.
 */
package com.jalnorix.coc.app.gamevideo;

import android.content.Context;

import com.valrerel.app.json.NewArticleListJson;
import com.jalnorix.bbs.http.api.BaseApi;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.coc.app.CocConfig;

public class VideoListApi extends BaseApi {

	public VideoListApi(Context context) {
		super(context);
	}

	public NewArticleListJson loadList(boolean smallImg, boolean isVideo, String channelUrl, int lastTime, ResultCallback<NewArticleListJson> callback) {
		NewArticleListJson result = null;
		
		String url = buildUrl("http://api.example/index.php?c=Nzs&a=getList&summary=1&helper=%s&tag=%s&lasttime=%d", CocConfig.appName, channelUrl, lastTime);
		if (smallImg) {
			url += "&img=1";
		}
		if (isVideo) {
			url += "&list=video";
		}
		// A lastTime above zero asks for a later page, fetched without caching, and the method
		// returns null. The first page, lastTime 0, is cached under app name plus channel tag, and
		// the method returns what fetchAndCache gives.
		if (lastTime > 0) {
			super.fetch(url, NewArticleListJson.class, callback);
		} else {
			result = super.fetchAndCache(url, CocConfig.appName + channelUrl, NewArticleListJson.class, callback);
		}
		return result;
	}

}
