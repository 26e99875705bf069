/*
 * Load-more handling with the same effect as DemoCommentMoreCallback, written as nested checks
 * instead of an early return. Replies are appended to the activity's list and the adapter is
 * rebound. An empty batch marks the list as fully loaded.
 */
package com.jalnorix.coc.app.demoneed;

import android.view.View;

import com.jalnorix.bbs.http.callback.ResultCallback;

class DemoCommentMoreCallbackAlt implements ResultCallback<ReplyListResponse>
{
	final DemoCommentListActivity activity;

	DemoCommentMoreCallbackAlt(DemoCommentListActivity activity)
	{
		this.activity = activity;
	}

	public void onResult(ReplyListResponse bbslist)
	{
		// A null response or null list falls through both checks and changes nothing.
		if (bbslist != null && bbslist.replies != null) {
			if (bbslist.replies.size() > 0) {			
				activity.replies.addAll(bbslist.replies);
				activity.commentList.setVisibility(View.VISIBLE);
				activity.commentList.finishLoadMore();
				activity.adapter.setReplies(activity.replies);
				activity.adapter.notifyDataSetChanged();
				// The marker is set to the last reply's Floor. A batch whose replies end on floor
				// 60 leaves page at 60.
				activity.page = bbslist.replies.get(bbslist.replies.size() - 1).Floor;
			} else {
				activity.commentList.showAllLoaded();
			}
		}
	}
}
