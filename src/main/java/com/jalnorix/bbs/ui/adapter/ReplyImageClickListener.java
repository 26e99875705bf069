/*
 * Opens the image pager on the clicked view's image list, starting at its index. The view's tag
 * must be a ReplyImageTag.
 */
package com.jalnorix.bbs.ui.adapter;

import android.view.View;

import com.jalnorix.bbs.common.UrlRouter;

class ReplyImageClickListener implements View.OnClickListener {

	final CommentAdapter owner;
	
	ReplyImageClickListener(CommentAdapter owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		ReplyImageTag tag = (ReplyImageTag) v.getTag();
		UrlRouter.openImagePager(owner.context, tag.images, tag.index);
	}

}
