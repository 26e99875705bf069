/*
 * Drives paging from the grid's pull gestures. Pulling down resets page to 0 and reloads the first
 * page. Pulling up requests the current page value, which ForumListResponseListener advances after
 * each later page that returns rows.
 */
package com.jalnorix.coc.app.find.yczx;

import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2<GridView> {
	final YczxHomeActivity activity;

	PullRefreshListener(YczxHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
		this.activity.page = 0;
		this.activity.infoRequest.loadPage(this.activity.page,
				this.activity.listResponseListener);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
		// pull up load more articles
		this.activity.infoRequest.loadPage(this.activity.page,
				this.activity.listResponseListener);
	}
}
