/*
 * Highlights a tapped article row and opens it through the ArticleViewHolder kept in the row's
 * tag.
 */
package com.jalnorix.coc.app.personal;

import android.view.View;
import android.widget.AdapterView;

/**
 * “我的”界面中，点击个人工具栏下面列表项的事件监听器
 * 
 */
class PersonalItemClickListener implements AdapterView.OnItemClickListener {

	final PersonalCenterActivity activity;

	PersonalItemClickListener(PersonalCenterActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> adapterView, View itemView,
			int position, long id) {
		// The list's positions include header views and the adapter's do not, so with one header,
		// tap 3 is item 2.
		position = position - activity.listView.getHeaderViewsCount();
		activity.adapter.setSelectedPosition(position);

		ArticleViewHolder itemHolder = (ArticleViewHolder) itemView.getTag();
		itemHolder.openArticle();
	}

}
