package com.valrerel.app.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The forum's pull-to-refresh list under the names that this app's lists call.
 */
public class MyListView extends com.jalnorix.bbs.widget.MyListView {

	public MyListView(Context context) {
		super(context);
	}

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setRefreshEnabled(boolean enable) {
		setPulldownRefreshEnable(enable);
	}

	public void onRefreshComplete() {
		refreshComplete();
	}

	public void onLoadMoreComplete() {
		finishLoadMore();
	}

	/** Shows that everything is loaded, so the footer stops asking for more. */
	public void onNoMoreData() {
		showAllLoaded();
	}

	public void onNothingToRefresh() {
		showAllLoaded();
	}

	public void setNoMoreData() {
		showAllLoaded();
	}

	public void onUpdateFinished() {
		refreshComplete();
	}

	public void onLoadMoreFinished() {
		finishLoadMore();
	}
}
