/*
 * Callback that receives the PullToRefreshView it concerns.
 */
package com.jalnorix.lib.widget;

/**
 * 下拉刷新
 */
public interface OnRefreshListener {
	void onRefresh(PullToRefreshView view);
}
