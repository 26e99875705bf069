/*
 * Callback for a click on an item, given the view and its position.
 */
package com.jalnorix.bbs.widget;

import android.view.View;

public interface ItemClickListener {
	public void onItemClick(View view, int position);
}
