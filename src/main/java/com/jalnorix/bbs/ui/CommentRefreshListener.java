/*
 * Loads the next page of comments when the list is pulled up. Pulling down does nothing.
 */
package com.jalnorix.bbs.ui;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CommentRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final ForumInfoActivity2 activity;

	CommentRefreshListener(ForumInfoActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The start index is 1-based: with page 2 and pageSize 20, the request starts at item 41.
		activity.commentLoader.loadComments(activity.articleId, 1 + activity.page * activity.pageSize, activity.pageSize, new CommentListCallback(activity));
	}
}
