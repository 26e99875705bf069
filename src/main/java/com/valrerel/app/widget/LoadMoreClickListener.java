/*
 * Calls XListView's startLoadMore when the view it is attached to is clicked.
 */
package com.valrerel.app.widget;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener {
	final XListView listView;

	LoadMoreClickListener(XListView listView) {
		this.listView = listView;
	}

	@Override
	public void onClick(View v) {
		listView.startLoadMore();
	}
}
