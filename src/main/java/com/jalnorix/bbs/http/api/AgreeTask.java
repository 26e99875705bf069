/*
 * get POSTs with no form fields. A null reply returns null before anything is logged. A reply that
 * is not valid JSON for AgreeResponse also ends as null through BaseApi.parse.
 */
package com.jalnorix.bbs.http.api;

import com.jalnorix.bbs.http.callback.Supplier;
import com.jalnorix.bbs.http.response.AgreeResponse;
import com.jalnorix.lib.common.HttpRequester;
import com.jalnorix.lib.common.UiUtils;

/**
 * 顶、踩请求：把帖子id和类型填进urlFormat后提交，结果解析为AgreeResponse
 */
class AgreeTask implements Supplier<AgreeResponse> {

	final PostAgreeRequest request;
	final String postId;
	final String type;

	AgreeTask(PostAgreeRequest request, String postId, String type) {
		this.request = request;
		this.postId = postId;
		this.type = type;
	}

	@Override
	public AgreeResponse get() {
		String requestUrl = request.buildUrl(request.urlFormat, postId, type);
		byte[] bytes = new HttpRequester().postForm(requestUrl, null);
		// A failed request gives null bytes; returning here avoids building a String from null.
		if (bytes == null) {
			return null;
		}
		// Decodes with the platform default charset for the log only; parse decodes again as
		// UTF-8.
		UiUtils.logMessage("点赞--- " + new String(bytes));
		return BaseApi.parse(bytes, AgreeResponse.class);
	}
}
