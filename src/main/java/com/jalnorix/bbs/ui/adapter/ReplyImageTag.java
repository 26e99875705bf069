/*
 * Tag stored on a reply image view, holding the full image list and this image's index in it.
 */
package com.jalnorix.bbs.ui.adapter;

class ReplyImageTag {

	final CommentAdapter owner;
	
	String[] images;
	int index;

	ReplyImageTag(CommentAdapter owner) {
		this.owner = owner;
	}
	
}
