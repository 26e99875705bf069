/*
 * Highlights a tapped collect row and opens its item through the holder kept in the row's tag.
 */
package com.jalnorix.coc.app.personal;

import android.view.View;
import android.widget.AdapterView;

/**
 * 收藏列表中点击列表项的事件监听器
 *
 */
class CollectItemClickListener implements AdapterView.OnItemClickListener {

	final PageCollectListActivity activity;

	CollectItemClickListener(PageCollectListActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> adapterView, View itemView,
			int position, long id) {
		// The list's positions include header views and the adapter's do not, so with one header,
		// tap 3 is item 2.
		position = position - activity.listView.getHeaderViewsCount();
		activity.adapter.setSelectedPosition(position);

		CollectItemHolder itemHolder = (CollectItemHolder) itemView.getTag();
		itemHolder.openItem();
	}

}
