/*
 * Handles a tap on a reply's down-vote icon. When the user is signed in, it swaps the icon at once
 * and sends the vote through the same agree request used for up-votes, with the reply returned via
 * DownVoteCallback.
 */
package com.jalnorix.bbs.ui;

import android.view.View;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.common.UrlRouter;

class DownVoteClickListener implements View.OnClickListener{
	final ForumInfoActivity2 activity;
	final boolean isDown;
	final String replyId;
	final VoteCallback callback;

	DownVoteClickListener(ForumInfoActivity2 activity,boolean isDown,String replyId,VoteCallback callback){
		this.activity = activity;
		this.isDown = isDown;
		this.replyId = replyId;
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		// When Globals.isSignedIn is false, the tap only opens login.
		if(!Globals.isSignedIn){
			UrlRouter.startLoginActivity(activity.context);
		} else {
			v.setBackgroundResource(isDown ? R.drawable.icon_down : R.drawable.icon_is_down);
			// When isDown is true this sends "0", otherwise "2". AgreeClickListener uses "1" for
			// its vote.
			activity.voteRequest.agree(replyId, (isDown ? "0" : "2"), new DownVoteCallback(this));
		}
	}
}
