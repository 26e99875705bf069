/*
 * Uploads files to an attachment group in one request and turns the reply into an
 * UploadImageResponse. get builds the URL from the group id, wraps each path in a File, uploads
 * them together and returns null when the upload yields no bytes.
 */
package com.jalnorix.bbs.http.api;

import com.jalnorix.bbs.http.callback.Supplier;
import com.jalnorix.bbs.http.response.UploadImageResponse;
import com.jalnorix.lib.common.FileUtils;
import com.jalnorix.lib.common.HttpRequester;
import com.jalnorix.lib.common.UiUtils;

import java.io.File;

class  AttachmentUploadTask implements Supplier{

	final AttachmentUploadRequest request;
	/**
	 * Holds the group id passed in by AttachmentUploadRequest, not a URL; get formats it into
	 * /Attachment?g=%s.
	 */
	final String url;
	final String[] filePaths;
	AttachmentUploadTask(AttachmentUploadRequest request, String url, String[] filePaths) {
		super();
		this.request = request;
		this.url = url;
		this.filePaths = filePaths;
	}
	@Override
	public Object get() {
		String requestUrl=request.buildUrl("/Attachment?g=%s", url);
		File[] files=new File[filePaths.length];
		for (int i=0,n=filePaths.length; i < n; i++) {
			files[i]=new File(filePaths[i]);
		}
		HttpRequester requester = new HttpRequester();
		UploadImageResponse response=null;
		byte[] bytes = requester.uploadFiles(requestUrl, files);
		if (bytes == null) {
			return null;
		} else {
			UiUtils.logInfo("网络访问", "图片上传请求结果：" + new String(bytes));
			response = FileUtils.parseBytes(bytes, UploadImageResponse.class);
			return response;
		}
	}
	
	
}
