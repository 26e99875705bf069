package com.jalnorix.bbs.ui;

import android.view.View;

import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.db.entity.Replay;
import com.jalnorix.bbs.db.entity.ReplyComment;
import com.jalnorix.bbs.ui.adapter.ReplyActionCallback;

class CommentItemClickListener implements ReplyActionCallback {
	final ForumInfoActivity2 activity;

	CommentItemClickListener(ForumInfoActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onReplyAction(int position, View anchor, Replay replay, ReplyComment comment) {
		// When Globals.isSignedIn is false, the tap opens login. Otherwise the row position is
		// stored before the popup opens.
		if (!Globals.isSignedIn) {
			UrlRouter.startLoginActivity(activity);
		} else {
			activity.selectedPosition = position;
			activity.showCommentPopup(anchor, replay, comment);
		}
	}
}
