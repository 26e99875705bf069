package com.valrerel.app.widget;

import com.jalnorix.bbs.widget.ListLoadListener;

/**
 * onRefresh() and onLoadMore() of a MyListView.
 */
public interface OnRefreshListener extends ListLoadListener {
}
