/*
 * Callbacks a list uses to request a refresh or to load more items.
 */
package com.jalnorix.bbs.widget;

public interface ListLoadListener {
	void onRefresh();
	void onLoadMore();
}
