/*
 * Loads one post by numeric id: builds the URL and submits a PostFetchTask that posts the params
 * and yields the raw reply text.
 */
package com.jalnorix.bbs.http.api;

import android.content.Context;

import com.jalnorix.bbs.http.callback.ResultCallback;

import java.util.Map;

public class PostFetchRequest extends BaseApi {
	
	private final String urlFormat="/Post/%s";

	public PostFetchRequest(Context context) {
		super(context);
	}

	/**
	 * @param id
	 *            帖子id
	 * @param params
	 *            参数
	 */
	public void fetchPost(int id, Map<String, Object> params, ResultCallback<String> callback) {

		// The id fills the %d format; the task receives a finished URL.
		String url = buildUrl("/Post/%d", Integer.valueOf(id));
		super.submit(new PostFetchTask(this, url, params), callback);
	}

}
