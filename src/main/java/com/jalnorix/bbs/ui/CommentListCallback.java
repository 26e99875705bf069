/*
 * Handles one page of comments for ForumInfoActivity2. Page 0 replaces the reply list and puts a
 * new CommentAdapter on the list view. Later pages append their items, and the page counter
 * advances only when the page was not empty. The refresh spinner and the loading indicator are
 * cleared in every case.
 */
package com.jalnorix.bbs.ui;

import android.widget.ListView;

import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.CommentListResponse;
import com.jalnorix.bbs.ui.adapter.CommentAdapter;

class CommentListCallback implements ResultCallback<CommentListResponse> {
	final ForumInfoActivity2 activity;

	CommentListCallback(ForumInfoActivity2 activity) {
		this.activity = activity;
	}


	@Override
	public void onResult(CommentListResponse result) {
		// A null result or list only ends the refresh and the loading.
		if (null != result && null != result.List) {
			// page counts the pages already loaded. An empty later page leaves it unchanged, so
			// the next pull-up asks for the same start index again.
			if (activity.page != 0) {
				activity.replies.addAll(result.List);
				if (result.List.size() != 0) {
					activity.page++;
				} else {
					UrlRouter.showShortToast(activity.context, "没有更多数据！");
				}
			} else {
				activity.replies = result.List;
				activity.replyAdapter = new CommentAdapter(activity, activity.replies, activity.articleId, new CommentItemClickListener(activity));
				ListView listView = activity.listView.getRefreshableView();
				listView.setAdapter(activity.replyAdapter);
				activity.page++;
			}
			activity.replyAdapter.setReplies(activity.replies, true);
			activity.replyAdapter.notifyDataSetChanged();
			UrlRouter.logObject(result);
		}
		activity.listView.onRefreshComplete();
		activity.hideLoading();

	}

}
