package com.jalnorix.bbs.http.api;

import android.content.Context;

import com.jalnorix.bbs.db.entity.ForumSearchResult;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.ForumInfoListResponse;

/**
 * 论坛相关
 * 
 */
public class ForumRequest extends BaseApi {

	/**
	 * Slots in order: id, search key, page, page size. For example, 0, "x", 1, 20 give
	 * /TopicList?id=0&q=x&page=1&pl=20.
	 */
	public final String topicListUrlFormat="/TopicList?id=%d&q=%s&page=%d&pl=%d";
	public final String forumUrlFormat="/Forum?q=%s&page=%d&pl=%d";
	public final String hotWordsUrlFormat="/SearchHotWords?count=%d";
	public ForumRequest(Context context) {
		super(context);
	}
	/**
	 * 获取热门搜索词汇
	 */
	public void loadSearchHotWords(int count,ResultCallback callback){
		String url = buildUrl(hotWordsUrlFormat, count);
		// TopicListTask turns this response into a String array of words.
		super.submit(new TopicListTask(this, url), callback);
	}
	
	/**
	 * 搜索话题
	 */
	public void loadTopicList(String searchKey, int page, int pageSize, ResultCallback<ForumInfoListResponse> callback) {
		// Strips spaces, quotes, pipes and percent signs from the finished URL, so key "a b" is
		// sent as "ab".
		String url = buildUrl(topicListUrlFormat, 0, searchKey, page, pageSize).replace(" ", "").replace("\"", "")
				.replace("|", "").replace("%", "");
		super.fetch(url, ForumInfoListResponse.class, callback);
	}

	/**
	 * 搜索板块
	 */
	public void loadForum(String poster, int page, int pageSize, ResultCallback<ForumSearchResult> callback) {
		// Same stripping as above, so a poster value loses those characters too.
		String url = buildUrl(forumUrlFormat, poster, page, pageSize).replace(" ", "").replace("\"", "")
				.replace("|", "").replace("%", "");
		super.fetch(url, ForumSearchResult.class, callback);
	}

}
