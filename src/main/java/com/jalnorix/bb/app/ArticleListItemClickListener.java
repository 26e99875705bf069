/*
 * Handles a tap on an article list row by selecting it in the adapter and opening the article
 * through the row's holder.
 */
package com.jalnorix.bb.app;

import android.view.View;
import android.widget.AdapterView;

class ArticleListItemClickListener implements AdapterView.OnItemClickListener {

	final bb_ArticleListActivity activity;

	ArticleListItemClickListener(bb_ArticleListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// Header rows count in the ListView position, so they are subtracted to get the adapter
		// index; for example, position 2 with one header is index 1.
		position = position - activity.articleList.getHeaderViewsCount();
		activity.adapter.setSelectedPosition(position);
		ArticleItemHolder holder = (ArticleItemHolder) v.getTag();
		holder.openArticle();

	}

}
