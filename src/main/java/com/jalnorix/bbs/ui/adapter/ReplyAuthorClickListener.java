/*
 * Opens the user-info screen for the author of one reply, using the owning CommentAdapter's
 * context and the author's Id.
 */
package com.jalnorix.bbs.ui.adapter;

import android.view.View;

import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.db.entity.Replay;

class ReplyAuthorClickListener implements View.OnClickListener {

	final Replay reply;
	final CommentAdapter owner;

	ReplyAuthorClickListener(CommentAdapter owner, Replay reply) {
		this.owner = owner;
		this.reply = reply;
	}
	
	@Override
	public void onClick(View v) {
		UrlRouter.startUserInfoActivity(owner.context, reply.Author.Id);
	}

}
