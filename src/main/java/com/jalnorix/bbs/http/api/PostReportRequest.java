/*
 * Reports a post: reportPost passes the post id to a PostReportTask, which reads urlFormat from
 * this object, and submits it with the callback.
 */
package com.jalnorix.bbs.http.api;

import android.content.Context;

import com.jalnorix.bbs.http.callback.ResultCallback;

public class PostReportRequest extends BaseApi {
	
	String urlFormat="/Post/%s?a=jb";
	public PostReportRequest(Context context) {
		super(context);
	}
	
	/**
	 * 举报
	 */
	public void reportPost(String postId,ResultCallback callback){
		super.submit(new PostReportTask(this, postId), callback);
	}

}
