package com.jalnorix.bbs.http.api;

import android.content.Context;

import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.db.entity.LibaoBannerInfo;
import com.jalnorix.bbs.http.callback.ResultCallback;

/**
 * 礼包页的广告图
 */
public class BannerApi extends BaseApi {

	public BannerApi(Context context) {
		super(context);
	}

	// GET {Globals.kaUrl}/Banner -> JSON array of LibaoBannerInfo{Id, Title, Image (url), Sub, Type}
	public void getBanner(ResultCallback<LibaoBannerInfo[]> callback) {
		fetch(buildUrl(Globals.kaUrl + "/Banner"), LibaoBannerInfo[].class, callback);
	}
}
