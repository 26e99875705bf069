/*
 * Fetches one page of the article list for a forum and post type, and reads back the cached first
 * page. The forumId and typeId fields are read each time a URL or cache key is built, so a call to
 * loadLocal or to load(forumId, typeId, ...) changes both the next request and what getArticles
 * returns. Page 0 goes through fetchCached under the same key that getArticles reads with
 * readCached. Later pages use plain fetch, so the cache only ever holds the first page.
 */
package com.jalnorix.bbs.http.api;

import android.content.Context;

import com.jalnorix.bbs.db.entity.Article;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.ForumInfoListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个版块里某一分类的帖子列表，分页从0开始；第0页缓存，getArticles读取缓存
 */
public class ForumArticleRequest extends BaseApi {

	public String forumId;
	public int typeId;
	/**
	 * Sent as the pl parameter, so every page asks for 20 articles.
	 */
	public final int pageSize = 20;

	public ForumArticleRequest(Context context, String forumId, int typeId) {
		super(context);
		this.forumId = forumId;
		this.typeId = typeId;
	}

	private String cacheKey() {
		// Both fields are part of the key, so each forum and type pair gets its own entry: forum
		// "5" with type 0 gives "forum_articles_5_0".
		return "forum_articles_" + forumId + "_" + typeId;
	}

	/**
	 * 缓存的第0页帖子，没有时为空列表
	 */
	public List<Article> getArticles() {
		ForumInfoListResponse response = readCached(cacheKey(), ForumInfoListResponse.class);
		// Returns an empty list rather than null, both when nothing is cached yet and when the
		// cached response has no List.
		return response == null || response.List == null ? new ArrayList<Article>() : response.List;
	}

	public List<Article> getCachedArticles() {
		return getArticles();
	}

	/**
	 * 切换版块和分类，不加载
	 */
	public void loadLocal(String forumId, int typeId) {
		this.forumId = forumId;
		this.typeId = typeId;
	}

	/**
	 * 切换版块和分类，加载第0页
	 */
	public void load(String forumId, int typeId, ResultCallback<ForumInfoListResponse> callback) {
		loadLocal(forumId, typeId);
		// loadLocal runs first so that the URL and cache key built in loadPage use the new forum
		// and type.
		loadPage(0, callback);
	}

	/**
	 * 同loadPage
	 */
	public void load(int page, ResultCallback<ForumInfoListResponse> callback) {
		loadPage(page, callback);
	}

	// GET {Globals.apiBaseUrl}/TopicList?id={forumId}&type={typeId, 0 = all}&page={page from 0}&pl=20 -> ForumInfoListResponse{List[Article]}
	public void loadPage(int page, ResultCallback<ForumInfoListResponse> callback) {
		String url = buildUrl("/TopicList?id=%s&type=%d&page=%d&pl=%d", forumId, typeId, page, pageSize);
		// Only page 0 is stored, which keeps the cached entry as the first page that getArticles
		// expects.
		if (page == 0) {
			fetchCached(url, cacheKey(), ForumInfoListResponse.class, callback);
		} else {
			fetch(url, ForumInfoListResponse.class, callback);
		}
	}
}
