/*
 * Fetches one topic's detail through BaseApi.fetchCached, with a cache entry per topic id.
 */
package com.jalnorix.bbs.http.api;

import android.content.Context;

import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.ArticleInfoResponse;

/**
 * 帖子详情
 */
public class ArticleApi extends BaseApi {

	public ArticleApi(Context context) {
		super(context);
	}

	/**
	 * 返回缓存的帖子，同时更新
	 */
	// GET {Globals.apiBaseUrl}/Topic/{id} -> ArticleInfoResponse
	public ArticleInfoResponse getArticle(String id, ResultCallback<ArticleInfoResponse> callback) {
		// For example, id "42" requests /Topic/42 with dk and ak added and caches it under
		// "topic_42". The return is the stored copy or null; the callback gets the fresh reply.
		return fetchCached(buildUrl("/Topic/%s", id), "topic_" + id, ArticleInfoResponse.class, callback);
	}
}
