/*
 * Global-layout listener that stores the laid-out height of XListView's header content, then
 * unregisters itself so it runs once.
 */
package com.valrerel.app.widget;

import android.view.ViewTreeObserver;

class HeaderHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final XListView listView;

	HeaderHeightListener(XListView listView) {
		this.listView = listView;
	}

	@Override
	public void onGlobalLayout() {
		listView.headerHeight = listView.headerContentView.getHeight();
		listView.getViewTreeObserver()
				.removeGlobalOnLayoutListener(this);
	}
}
