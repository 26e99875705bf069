/*
 * Callbacks the list owner implements: onRefresh for a pull-down refresh and onLoadMore for
 * fetching further items.
 */
package com.valrerel.app.widget;

public interface XListViewListener {
	public void onRefresh();
	public void onLoadMore();
}
