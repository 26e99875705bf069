package com.jalnorix.bbs.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the image page from navigating: a URL exactly equal to "img" finishes the activity, and
 * every URL returns true, so the WebView itself never loads it.
 */
class ImageWebViewClient extends WebViewClient {
    final ImageLoadTask loader;

    ImageWebViewClient(ImageLoadTask loader) {
        this.loader = loader;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.equals("img")) {
            loader.activity.finish();
            return true;
        }
        return true;
    }
}
