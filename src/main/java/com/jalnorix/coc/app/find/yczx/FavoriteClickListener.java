/*
 * Toggles the favorite of the article at its captured position, then refreshes the whole grid only
 * when that position is 0.
 */
package com.jalnorix.coc.app.find.yczx;

import android.view.View;

class FavoriteClickListener implements View.OnClickListener {
	final ArticleAdapter adapter;
	final int position;

	FavoriteClickListener(ArticleAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		adapter.toggleFavorite(this.position);
		if (position == 0) {
			adapter.notifyDataSetChanged();
		}

	}
}
