/*
 * Called once each time the list end is reached, until onFooterRefreshComplete.
 */
package com.jalnorix.lib.widget;

/**
 * 上拉到底部加载更多
 */
public interface OnLoadMoreListener {
	void onLoadMore(PullToRefreshView view);
}
