/*
 * Popup entry that opens the reply editor for the stored reply and its optional sub-comment, then
 * dismisses the popup held by ForumInfoActivity2.
 */
package com.jalnorix.bbs.ui;

import android.view.View;

import com.jalnorix.bbs.db.entity.Replay;
import com.jalnorix.bbs.db.entity.ReplyComment;

class CommentReplyClickListener implements View.OnClickListener {
	final ForumInfoActivity2 activity;
	final Replay replay;
	final ReplyComment comment;

	CommentReplyClickListener(ForumInfoActivity2 activity, Replay replay, ReplyComment comment) {
		this.activity = activity;
		this.replay = replay;
		this.comment = comment;
	}

	@Override
	public void onClick(View v) {
		activity.openReply(replay, comment);
		activity.popupWindow.dismiss();
	}

}
