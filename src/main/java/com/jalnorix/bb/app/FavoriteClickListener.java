/*
 * Handles a tap on an article's favorite icon by reading the article that ArticleItemHolder.bind
 * stored on the icon's tag and passing it, with the icon, to the adapter's toggleFavorite.
 */
package com.jalnorix.bb.app;

import android.view.View;

import com.valrerel.app.json.ArticleInfo;

class FavoriteClickListener implements View.OnClickListener {
	final ArticleItemHolder holder;

	FavoriteClickListener(ArticleItemHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		ArticleInfo article = (ArticleInfo) v.getTag();
		holder.adapter.toggleFavorite(article, v);
	}
}
