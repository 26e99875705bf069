package com.jalnorix.bbs.http.api;

import android.content.Context;

import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.db.entity.LingTaoResultJson;
import com.jalnorix.bbs.http.callback.ResultCallback;

/**
 * 礼包操作
 */
public class LiBaoRequest extends BaseApi {

	public LiBaoRequest(Context context) {
		super(context);
	}

	/**
	 * action: "yd" 预定, "lh" 领号, "th" 淘号
	 */
	// POST {Globals.kaUrl}/Gift/{id}?a={yd|lh|th} -> LingTaoResultJson{Code (0 ok, -1 must log in), Reason, Result{Codes[]}}
	public void request(int id, String action, ResultCallback<LingTaoResultJson> callback) {
		sendForm(buildUrl(Globals.kaUrl + "/Gift/%d?a=%s", id, action), null, LingTaoResultJson.class, callback);
	}
}
