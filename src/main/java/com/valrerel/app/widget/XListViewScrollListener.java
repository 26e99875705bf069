/*
 * AbsListView scroll listener with one extra callback, onScrollView, which receives a view.
 */
package com.valrerel.app.widget;

import android.view.View;
import android.widget.AbsListView;

public interface XListViewScrollListener extends AbsListView.OnScrollListener {
	public void onScrollView(View view);
}
