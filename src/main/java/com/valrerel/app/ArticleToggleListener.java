/*
 * Toggles the article title bar on each click: it shows the bar when ArticleActivity's titleShown
 * flag is false and hides it otherwise.
 */
package com.valrerel.app;

import android.view.View;
import android.view.View.OnClickListener;

class ArticleToggleListener implements OnClickListener {
	final ArticleActivity activity;

	ArticleToggleListener(ArticleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.titleShown) {
			activity.showTitleBar();
		} else {
			activity.hideTitleBar();
		}
	}
}
