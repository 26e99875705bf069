/*
 * Requests one forum's details by id through fetchCached and returns whatever fetchCached returns.
 * The cache key is "forum_info_" followed by the id, so each forum is cached separately.
 * fetchForumInfo only passes its arguments on to load.
 */
package com.jalnorix.bbs.http.api;

import android.content.Context;

import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.ForumInfoResponse;

/**
 * 版块信息：名称、图标、子版块、帖子分类、当前用户在版块的状态
 */
public class ForumInfoRequest extends BaseApi {

	public ForumInfoRequest(Context context) {
		super(context);
	}

	/**
	 * 返回缓存的版块信息，同时更新
	 */
	// GET {Globals.apiBaseUrl}/Forum/{forumId} -> ForumInfoResponse
	public ForumInfoResponse load(String forumId, ResultCallback<ForumInfoResponse> callback) {
		return fetchCached(buildUrl("/Forum/%s", forumId), "forum_info_" + forumId, ForumInfoResponse.class, callback);
	}

	/**
	 * 同load
	 */
	public ForumInfoResponse fetchForumInfo(String forumId, ResultCallback<ForumInfoResponse> callback) {
		return load(forumId, callback);
	}
}
