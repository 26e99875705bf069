/*
 * Reports a post: get formats the post id into the request's urlFormat, calls post with only that
 * URL, logs the reply and parses it into a ResultResponse. When no bytes come back, it returns
 * null.
 */
package com.jalnorix.bbs.http.api;

import com.jalnorix.bbs.http.callback.Supplier;
import com.jalnorix.bbs.http.response.ResultResponse;
import com.jalnorix.lib.common.FileUtils;
import com.jalnorix.lib.common.HttpRequester;
import com.jalnorix.lib.common.UiUtils;

class PostReportTask implements Supplier<ResultResponse> {

	final PostReportRequest request;
	/**
	 * Holds the post id, not a URL.
	 */
	final String url;
	PostReportTask(PostReportRequest request, String url) {
		super();
		this.request = request;
		this.url = url;
	}
	@Override
	public ResultResponse get() {
		String requestUrl=request.buildUrl(request.urlFormat, url);
		HttpRequester requearter=new HttpRequester();
		byte[] bytes=requearter.post(requestUrl);
		ResultResponse response=null;
		if(bytes==null){
			return null;
		}else{
			UiUtils.logMessage("举报--- "+new String(bytes));
			response=FileUtils.parseBytes(bytes, ResultResponse.class);
			return response;
		}
	}

}
