/*
 * Opens the tapped search result by reading the ArticleItemHolder stored as the row view's tag and
 * calling its openArticle.
 */
package com.valrerel.app;

import android.view.View;
import android.widget.AdapterView;

import com.valrerel.app.adapter.ArticleItemHolder;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
	final SearchActivity activity;
	
	SearchItemClickListener(SearchActivity activity){ this.activity = activity; }
	
	public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
		// Every row's tag must be an ArticleItemHolder, or the cast throws ClassCastException.
		ArticleItemHolder holder = (ArticleItemHolder)v.getTag();
		holder.openArticle();
	}
}
