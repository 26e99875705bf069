/*
 * Applies a vote response to the article's main post and refreshes the agree and down-vote icons
 * and counts on ForumInfoActivity2.
 */
package com.jalnorix.bbs.ui;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.http.response.AgreeResponse;

class VoteResultCallback implements VoteCallback{
	final ForumInfoActivity2 activity;
	VoteResultCallback(ForumInfoActivity2 activity){
		this.activity = activity;
	}

	@Override
	public void onResult(AgreeResponse response) {
		// A null response shows a failure toast. A response with Ok false is ignored, so the icon
		// the click listener swapped stays as it is.
		if(response == null){
			UrlRouter.showShortToast(activity.context, "操作失败");
		} else if(response.Ok){
			activity.articleInfo.MainPost.UserVoteGood = response.Result.UserVoteGood;
			activity.articleInfo.MainPost.UserVoteBad = response.Result.UserVoteBad;
			activity.articleInfo.MainPost.VoteBadCount = response.Result.VoteBadCount;
			activity.articleInfo.MainPost.VoteGoodCount = response.Result.VoteGoodCount;
			// The icons are recomputed from the server's flags, overriding the icon the click
			// listener set before the request.
			activity.agreeImage.setBackgroundResource(response.Result.UserVoteGood ? R.drawable.icon_is_agree : R.drawable.icon_agree);
			activity.gagImage.setBackgroundResource(response.Result.UserVoteBad ? R.drawable.icon_is_down : R.drawable.icon_down);
			// Appending "" turns each count into a String. Passing a bare int to setText would be
			// read as a resource id.
			activity.agreeView.setText(response.Result.VoteGoodCount + "");
			activity.gagView.setText(response.Result.VoteBadCount + "");
		}
	}
}
