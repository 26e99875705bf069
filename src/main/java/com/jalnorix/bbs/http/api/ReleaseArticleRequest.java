/*
 * Publishes a new topic in a forum as a form post. The attachment ids of already uploaded images
 * are joined into one comma-separated field.
 */
package com.jalnorix.bbs.http.api;

import android.content.Context;

import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.ReleaseArticleResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 发帖
 */
public class ReleaseArticleRequest extends BaseApi {

	public ReleaseArticleRequest(Context context) {
		super(context);
	}

	/**
	 * ids为已上传图片的附件id，可为null
	 */
	// POST {Globals.apiBaseUrl}/TopicList?id={forumId} form PostTypeId, Title, Body, AttachmentIds ("1,2,3") -> ReleaseArticleResponse{Code 0 = ok, Reason, Result{Id}}
	public void releaseArticle(String forumId, String postTypeId, String title, String content, int[] ids,
			ResultCallback<ReleaseArticleResponse> callback) {
		// With ids {1, 2, 3} the loop gives "1,2,3", since a comma goes before every element
		// except the first. When ids is null or empty the loop does not run and the result is "".
		StringBuilder attachments = new StringBuilder();
		for (int i = 0; ids != null && i < ids.length; i++) {
			attachments.append(i == 0 ? "" : ",").append(ids[i]);
		}
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("PostTypeId", postTypeId);
		params.put("Title", title);
		params.put("Body", content);
		// The field is always sent, as an empty string when there are no attachments.
		params.put("AttachmentIds", attachments.toString());
		sendForm(buildUrl("/TopicList?id=%s", forumId), params, ReleaseArticleResponse.class, callback);
	}
}
