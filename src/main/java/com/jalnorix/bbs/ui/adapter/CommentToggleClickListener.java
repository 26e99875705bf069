/*
 * Flips the expanded flag of a ReplyCommentAdapter on click and redraws it, switching between two
 * rows and all comments.
 */
package com.jalnorix.bbs.ui.adapter;

import android.view.View;

class CommentToggleClickListener implements View.OnClickListener {

	final ReplyCommentAdapter adapter;
	
	CommentToggleClickListener(ReplyCommentAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		adapter.expanded = !adapter.expanded;
		adapter.notifyDataSetChanged();
	}

}
