/*
 * Sends a vote on a post: agree wraps the post id and vote type in an AgreeTask and passes it,
 * with the callback, to the inherited submit.
 */
package com.jalnorix.bbs.http.api;

import android.content.Context;

import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.AgreeResponse;

/**
 * 点赞请求
 * 
 */
public class PostAgreeRequest extends BaseApi {

	String urlFormat = "/Post/%s?vt=%s";

	public PostAgreeRequest(Context context) {
		super(context);
	}

	/**
	 * 点赞
	 */
	public void agree(String postId, String type, ResultCallback<AgreeResponse> callback) {
		super.submit(new AgreeTask(this, postId, type), callback);
	}
}
