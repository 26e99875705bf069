/*
 * Receives the reply-success broadcast and puts the new reply, read from the static replyTemplate,
 * at the top of the list activity's replies. It then completes the refresh and rebinds the
 * adapter.
 */
package com.jalnorix.coc.app.demoneed;

import android.content.Context;
import android.content.Intent;

import com.jalnorix.bbs.http.callback.IntentReceiver;

import java.util.ArrayList;

class DemoCommentReplyDoneReceiver implements IntentReceiver
{
	final DemoCommentListActivity activity;
	DemoCommentReplyDoneReceiver(DemoCommentListActivity activity)
	{
		this.activity=activity;
	}
	public void onReceive(Context context, Intent intent) {
		// Creates the list when none exists yet, so the insert at index 0 has a list to go into.
		if(activity.replies == null)
			activity.replies = new ArrayList<>();
		// Index 0 places the newest reply first.
		activity.replies.add(0, DemoCommentListActivity.replyTemplate);
		activity.commentList.refreshComplete();
		activity.adapter.setReplies(activity.replies);
		activity.adapter.notifyDataSetChanged();			
	}
}
