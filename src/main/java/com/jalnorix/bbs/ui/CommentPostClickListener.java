/*
 * Starts posting a comment from ForumCommentActivity. After the sign-in and empty-body checks, it
 * collects the thumbnail URLs of the chosen images and passes them to UrlRouter.filterImages. Its
 * ImageUrlsCallback then either uploads images or submits the reply with no image ids.
 */
package com.jalnorix.bbs.ui;

import android.view.View;

import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.db.entity.ImageInfo;
import com.jalnorix.lib.common.StringUtils;

import java.util.List;

class CommentPostClickListener implements View.OnClickListener{
	final ForumCommentActivity activity;

	CommentPostClickListener(ForumCommentActivity activity){
		this.activity = activity;
	}


	@Override
	public void onClick(View v) {
		// When Globals.isSignedIn is false, the user is sent to login and nothing is posted.
		if(!Globals.isSignedIn){
			UrlRouter.showShortToast(activity.context, "请先登陆");
			UrlRouter.openLoginWithoutJump(activity.context);
			return;
		}
		activity.body = activity.contentEdit.getText().toString();
		if(StringUtils.isEmpty(activity.body)){
			UrlRouter.showShortToast(activity.context, "说几句吧...");
			return;
		}

		List<ImageInfo> images = activity.imageAdapter.getImages();
		// 生成文件url数组
		activity.imagePaths = null;
		// Holds one entry per selected image, in adapter order. With no images the array has
		// length zero.
		activity.imagePaths = new String[images.size()];
		for (int i = 0; i < activity.imagePaths.length; i++) {
			activity.imagePaths[i] = images.get(i).ThumbnailUrl;
		}

		UrlRouter.filterImages(activity.context, activity.imagePaths, new ImageUrlsCallback(this));
	}


}
