/*
 * Takes the filtered image files and uploads them, or, when there are none, submits the reply with
 * no image ids.
 */
package com.jalnorix.bbs.ui;

import com.jalnorix.bbs.http.callback.StringArrayCallback;

class ImageUrlsCallback implements StringArrayCallback {
	final CommentPostClickListener clickHandler;
	ImageUrlsCallback(CommentPostClickListener clickHandler){
		this.clickHandler = clickHandler;
	}

	@Override
	public void onFiles(String[] files) {
		if (files.length > 0) {
			//上传图片
			clickHandler.activity.uploadImages(files);
		} else {
			//没有图片需要上传
			clickHandler.activity.submitReply(null);
		}
	}
}
