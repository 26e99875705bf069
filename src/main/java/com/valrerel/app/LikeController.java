package com.valrerel.app;

import android.view.View;

/**
 * The like button: likes or unlikes the article off the UI thread. A tap while the last one is
 * pending (tag "1") is ignored.
 */
class LikeController implements View.OnClickListener {
	final ArticleActivity activity;

	LikeController(ArticleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if ("1".equals(v.getTag()))
			return;
		new LikeThread(this, new LikeHandler(this)).start();
	}
}
