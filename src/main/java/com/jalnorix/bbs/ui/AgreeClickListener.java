/*
 * Handles a tap on a reply's agree icon. A signed-out user is sent to login. Otherwise the icon is
 * swapped at once and a vote is sent, and AgreeCallback returns the reply to the stored
 * VoteCallback.
 */
package com.jalnorix.bbs.ui;

import android.view.View;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.common.UrlRouter;

class AgreeClickListener implements View.OnClickListener{
	final ForumInfoActivity2 activity;
	final boolean isAgree;
	final String replyId;
	final VoteCallback callback;

	AgreeClickListener(ForumInfoActivity2 activity,boolean isAgree,String replyId,VoteCallback callback){
		this.activity = activity;
		this.isAgree = isAgree;
		this.replyId = replyId;
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		if(!Globals.isSignedIn){
			UrlRouter.startLoginActivity(activity.context);
		} else {
			v.setBackgroundResource(isAgree ? R.drawable.icon_agree : R.drawable.icon_is_agree);
			// When isAgree is true this sends "0", otherwise "1". DownVoteClickListener sends "2"
			// through the same agree call.
			activity.voteRequest.agree(replyId, (isAgree ? "0" : "1"), new AgreeCallback(this));
		}
	}
}
