package com.jalnorix.bbs.ui;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.p;
import com.handmark.pulltorefresh.library.g;

class CommentRefreshListener implements p<ListView> {
	final ForumInfoActivity2 activity;

	CommentRefreshListener(ForumInfoActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void a(g<ListView> refreshView) {
	}

	@Override
	public void b(g<ListView> refreshView) {
		// The start index is 1-based, e.g. page 2 with pageSize 20 asks from row 41.
		activity.commentLoader.load(activity.articleId, 1 + activity.page * activity.pageSize, activity.pageSize, new CommentListCallback(activity));
	}
}
