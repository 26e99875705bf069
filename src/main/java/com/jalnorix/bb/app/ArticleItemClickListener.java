/*
 * Handles a tap on an article row by marking it selected in the adapter and letting the row's
 * holder open the article.
 */
package com.jalnorix.bb.app;

import android.view.View;
import android.widget.AdapterView;

class ArticleItemClickListener implements AdapterView.OnItemClickListener {

	final bb_ArticleListActivity activity;

	ArticleItemClickListener(bb_ArticleListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// The ListView position includes header rows, so subtracting them gives the adapter index;
		// for example, tap 3 with one header is index 2.
		position = position - activity.articleList.getHeaderViewsCount();
		activity.adapter.setSelectedPosition(position);
		ArticleItemHolder holder = (ArticleItemHolder) v.getTag();
		holder.openArticle();

	}

}
