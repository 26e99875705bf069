/*
 * Posts a comment under one reply, or under a comment inside that reply, as a form with Body and
 * ParentId. The reply id goes in the URL path.
 */
package com.jalnorix.bbs.http.api;

import android.content.Context;

import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.ReplyCommentResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 回复某一楼
 */
public class ReplyApi extends BaseApi {

	public ReplyApi(Context context) {
		super(context);
	}

	/**
	 * parentId为"0"时回复该楼，否则回复该楼里的这条评论
	 */
	// POST {Globals.apiBaseUrl}/Comment/{replyId} form Body, ParentId -> ReplyCommentResponse{Ok, Reason, Result{List[ReplyComment]}}, the new comment last
	public void postReply(String replyId, String body, String parentId, ResultCallback<ReplyCommentResponse> callback) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("Body", body);
		// ParentId is sent as given. "0" targets the reply itself, and any other value targets
		// that comment.
		params.put("ParentId", parentId);
		sendForm(buildUrl("/Comment/%s", replyId), params, ReplyCommentResponse.class, callback);
	}
}
