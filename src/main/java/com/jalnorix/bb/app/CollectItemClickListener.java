/*
 * Handles a tap on a favorites row by selecting it in the adapter and opening the article through
 * the row's CollectItemHolder.
 */
package com.jalnorix.bb.app;

import com.jalnorix.coc.app.personal.CollectItemHolder;
import android.view.View;
import android.widget.AdapterView;

class CollectItemClickListener implements AdapterView.OnItemClickListener {

	final bb_PageCollectListActivity activity;

	CollectItemClickListener(bb_PageCollectListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// Header rows are subtracted so the adapter gets a data index; for example, tap 1 with one
		// header is index 0.
		position = position - activity.collectList.getHeaderViewsCount();
		activity.adapter.setSelectedPosition(position);
		CollectItemHolder holder = (CollectItemHolder) v.getTag();
		holder.openArticle(true);
	}

}
