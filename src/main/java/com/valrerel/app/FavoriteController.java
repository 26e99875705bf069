package com.valrerel.app;

import android.view.View;

/**
 * The favourite button: adds the article to the favourites, or removes it, off the UI thread.
 * A tap while the last one is pending (tag "1") is ignored.
 */
class FavoriteController implements View.OnClickListener {
	final ArticleActivity activity;

	FavoriteController(ArticleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if ("1".equals(v.getTag()))
			return;
		new FavoriteThread(this, new FavoriteHandler(this)).start();
	}
}
