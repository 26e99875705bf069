/*
 * Uploads files to an attachment group: uploadAttachments wraps the group id and file paths in an
 * AttachmentUploadTask and hands it with the callback to the inherited submit.
 */
package com.jalnorix.bbs.http.api;

import android.content.Context;

import com.jalnorix.bbs.http.callback.ResultCallback;

/**
 * 上传附件
 * 
 */
public class AttachmentUploadRequest extends BaseApi {
	private final String attachmentUrlFormat="/Attachment?g=%d";
	public AttachmentUploadRequest(Context context) {
		super(context);
	}
	
	public void uploadAttachments(String groupId,String[]files,ResultCallback callback){
		super.submit(new AttachmentUploadTask(this, groupId, files), callback);
	}

}
