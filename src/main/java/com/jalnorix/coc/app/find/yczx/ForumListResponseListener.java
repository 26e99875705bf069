/*
 * Merges one page of a list request into the activity and pushes the list to the adapter. It then
 * closes the loading dialog and ends the pull-to-refresh.
 */
package com.jalnorix.coc.app.find.yczx;

import android.util.Log;

import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.ForumInfoListResponse;
import com.jalnorix.bbs.widget.LoadingDialogManager;

class ForumListResponseListener implements
		ResultCallback<ForumInfoListResponse> {
	final YczxHomeActivity activity;

	ForumListResponseListener(YczxHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ForumInfoListResponse response) {
		if (response != null && response.List != null) {
			// Page 0 replaces the list, and updateArticles sets page to 1 when rows arrive. A
			// later page is appended and advances page only if it returned rows, so after an empty
			// page the same page is requested again.
			if (this.activity.page == 0) {
				this.activity.updateArticles(response.List);
			} else {
				if (response.List.size() > 0) {
					this.activity.page++;
				} else {
					UrlRouter.showToast(this.activity.context, "没有更多数据！");
				}
				this.activity.articles.addAll(response.List);
			}

			this.activity.adapter.setArticles(this.activity.articles);
			this.activity.adapter.notifyDataSetChanged();
		} else {
			Log.i(YczxHomeActivity.TAG, "无数据");
		}

		// Reached on both paths, so the dialog and refresh indicator stop even when no data came
		// back.
		LoadingDialogManager.dismiss();
		this.activity.gridView.onRefreshComplete();
	}
}
