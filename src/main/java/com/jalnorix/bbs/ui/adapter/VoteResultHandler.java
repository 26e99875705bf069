/*
 * Handles the result of a vote on the reply at a fixed position of CommentAdapter's replies. A
 * null response shows a failure toast. An Ok response copies the user's vote flags and both counts
 * into the reply, then updates the row's agree and disagree icons and count texts through the
 * holder captured when the vote was sent. A response that is not Ok changes nothing.
 */
package com.jalnorix.bbs.ui.adapter;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.http.response.AgreeResponse;
import com.jalnorix.bbs.ui.VoteCallback;

class VoteResultHandler implements VoteCallback {

	final CommentAdapter owner;
	/**
	 * This is the row holder captured when the request was made. It is updated directly, without
	 * notifying the adapter.
	 */
	ReplyViewHolder holder;

	int position;

	public VoteResultHandler(CommentAdapter owner, int position, ReplyViewHolder holder) {
		this.owner = owner;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public void onResult(AgreeResponse response) {
		if (response == null) {
			UrlRouter.showToast(owner.context, "操作失败");
		} else {
			if (response.Ok) {
				owner.replies.get(position).UserVoteGood = response.Result.UserVoteGood;
				owner.replies.get(position).UserVoteBad = response.Result.UserVoteBad;
				
				owner.replies.get(position).VoteBadCount = response.Result.VoteBadCount;
				owner.replies.get(position).VoteGoodCount = response.Result.VoteGoodCount;

				// Each button shows its selected icon only while the response marks the user as
				// having voted that way.
				int agreeDrawableResId = response.Result.UserVoteGood ? R.drawable.icon_is_agree : R.drawable.icon_agree;
				holder.agreeButton.setBackgroundResource(agreeDrawableResId);
				int disagreeDrawableResId = response.Result.UserVoteBad ? R.drawable.icon_is_down
						: R.drawable.icon_down;
				holder.disagreeButton.setBackgroundResource(disagreeDrawableResId);

				// Appending "" turns the int into text, so setText does not treat the count as a
				// string resource id.
				holder.agreeCountText.setText(response.Result.VoteGoodCount + "");
				holder.disagreeCountText.setText(response.Result.VoteBadCount + "");
			}
		}
	}

}
