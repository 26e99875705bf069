/*
 * Fills the header reply list from a response by appending to activity.headerReplies and showing
 * headerList. It then rebinds headerAdapter and hides headerText.
 */
package com.jalnorix.coc.app.demoneed;

import android.view.View;

import com.jalnorix.bbs.http.callback.ResultCallback;

class DemoCommentPageCallback implements ResultCallback<ReplyListResponse>
{
	final DemoCommentListActivity activity;

	DemoCommentPageCallback(DemoCommentListActivity activity)
	{
		this.activity = activity;
	}

	public void onResult(ReplyListResponse bbslist)
	{
		// A null response, a missing list or an empty list returns early, so headerList stays as
		// it was and headerText stays visible.
		if (bbslist == null || bbslist.replies == null || bbslist.replies.size() <= 0) 
		{
			return;
		}
		activity.headerReplies.addAll(bbslist.replies);
		activity.headerList.setVisibility(View.VISIBLE);
		activity.headerList.finishLoadMore();		
		activity.headerAdapter.setReplies(activity.headerReplies);
		activity.headerAdapter.notifyDataSetChanged();
		// headerText is hidden only after the header list has real replies to show.
		activity.headerText.setVisibility(View.GONE);
	}
}
