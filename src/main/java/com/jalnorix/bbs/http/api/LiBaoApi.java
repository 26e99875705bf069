/*
 * Builds the gift-pack list and detail requests against the gift host in Globals.kaUrl and passes
 * the callback to fetch. Neither request uses the cache.
 */
package com.jalnorix.bbs.http.api;

import android.content.Context;

import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.db.entity.LiBaoInfo;
import com.jalnorix.bbs.db.entity.LiBaoListJson;
import com.jalnorix.bbs.http.callback.ResultCallback;

/**
 * 礼包列表和详情，地址在礼包接口(Globals.kaUrl)上
 */
public class LiBaoApi extends BaseApi {

	public LiBaoApi(Context context) {
		super(context);
	}

	/**
	 * type: 0 领号, 2 淘号, 4 存号箱(当前用户领到的)；page从0开始
	 */
	// GET {Globals.kaUrl}/Gift?type={type}&page={page}&pl=20 -> LiBaoListJson{List[LiBaoListInfo]}
	public void getLiBaoList(int type, int page, ResultCallback<LiBaoListJson> callback) {
		// The full host is joined into the format string, so buildUrl gets a complete address
		// rather than a path. The page size of 20 is fixed in the string and cannot be changed by
		// the caller.
		fetch(buildUrl(Globals.kaUrl + "/Gift?type=%d&page=%d&pl=20", type, page), LiBaoListJson.class, callback);
	}

	// GET {Globals.kaUrl}/Gift/{id} -> LiBaoInfo
	public void getLiBaoInfo(int id, ResultCallback<LiBaoInfo> callback) {
		fetch(buildUrl(Globals.kaUrl + "/Gift/%d", id), LiBaoInfo.class, callback);
	}
}
