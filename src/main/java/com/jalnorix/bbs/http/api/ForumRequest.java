/*
 * Forum search calls for hot words, topics and forums. Topic and forum searches hand a built URL
 * and a response class to the inherited fetch. Hot words go through TopicListTask, whose result is
 * a String array, raw text or null.
 */
package com.jalnorix.bbs.http.api;

import android.content.Context;
import android.net.Uri;

import com.jalnorix.bbs.db.entity.ForumSearchResult;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.ForumInfoListResponse;

/**
 * 论坛相关
 * 
 */
public class ForumRequest extends BaseApi {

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
		// TopicListTask, not fetch, handles this reply: it cuts the List field into strings
		// instead of mapping it onto a class.
		String url = buildUrl(hotWordsUrlFormat, count);
		super.submit(new TopicListTask(this, url), callback);
	}
	
	/**
	 * 搜索话题
	 */
	public void loadTopicList(String searchKey, int page, int pageSize, ResultCallback<ForumInfoListResponse> callback) {
		// The key is encoded; spaces, quotes and pipes are then stripped from the finished URL.
		String url = buildUrl(topicListUrlFormat, 0, Uri.encode(searchKey), page, pageSize).replace(" ", "").replace("\"", "")
				.replace("|", "");
		// Uri.encode already escapes spaces, quotes and pipes in the key, so the replace calls
		// only touch such characters elsewhere in the URL buildUrl returns.
		super.fetch(url, ForumInfoListResponse.class, callback);
	}

	/**
	 * 搜索板块
	 */
	public void loadForum(String poster, int page, int pageSize, ResultCallback<ForumSearchResult> callback) {
		// Encoded and stripped as above.
		String url = buildUrl(forumUrlFormat, Uri.encode(poster), page, pageSize).replace(" ", "").replace("\"", "")
				.replace("|", "");
		super.fetch(url, ForumSearchResult.class, callback);
	}

}
