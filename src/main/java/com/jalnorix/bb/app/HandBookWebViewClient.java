package com.jalnorix.bb.app;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class HandBookWebViewClient extends WebViewClient {

	final bb_PageHandBookActivity activity;

	HandBookWebViewClient(bb_PageHandBookActivity activity) {
		this.activity = activity;
	}

	/**
	 * The page's close link tq://close finishes the handbook; every other link loads in place.
	 */
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url != null && url.startsWith("tq://close")) {
			activity.finish();
		} else {
			view.loadUrl(url);
		}
		return true;
	}
}
