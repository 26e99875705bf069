package com.valrerel.app.widget;

import android.text.style.ClickableSpan;
import android.view.View;

import com.valrerel.app.navigation.LinkRouter;

/**
 * Clickable text span that opens its url externally through LinkRouter.
 */
class UrlSpan extends ClickableSpan {
	private String url;

	UrlSpan(String url) {
		this.url = url;
	}

	/**
	 * Opens the url when the span is clicked.
	 */
	@Override
	public void onClick(View view) {
		LinkRouter.openExternalUri(view.getContext(), url);
	}
}
