package com.jalnorix.lib.widget;

import android.widget.BaseAdapter;

/**
 * Adapter of a ViewFlow. The flow calls showTitle with the adapter position each time an item
 * becomes the current one.
 */
public abstract class FlowAdapter extends BaseAdapter {

	public void showTitle(int position) {
	}
}
