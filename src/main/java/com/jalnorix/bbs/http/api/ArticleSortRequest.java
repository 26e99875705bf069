package com.jalnorix.bbs.http.api;

import android.content.Context;

import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.JoinClockResponse;

/**
 * 版块打卡、入驻
 */
public class ArticleSortRequest extends BaseApi {

	public ArticleSortRequest(Context context) {
		super(context);
	}

	/**
	 * keyword: "dk" 打卡, "rz" 入驻
	 */
	// POST {Globals.apiBaseUrl}/Forum/{forumId}?a={dk|rz} -> JoinClockResponse{Ok, Reason, Result{CanCheckin, CanReside, ForumLevel}}
	public void load(String forumId, String keyword, ResultCallback<JoinClockResponse> callback) {
		sendForm(buildUrl("/Forum/%s?a=%s", forumId, keyword), null, JoinClockResponse.class, callback);
	}
}
