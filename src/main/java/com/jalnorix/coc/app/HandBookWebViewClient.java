/*
 * Web view client for the handbook screen that handles links itself. Each URL that passes the null
 * check is logged. It then either finishes the activity, when it starts with the close prefix, or
 * loads in the same view.
 */
package com.jalnorix.coc.app;

import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class HandBookWebViewClient extends WebViewClient {
    final PageHandBookActivity activity;

    HandBookWebViewClient(PageHandBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView _view, String _url) {
        if ("" != _url && null != _url) {
            Log.i(PageHandBookActivity.TAG, _url + "-----------");
            if (_url.startsWith("tq://close")) {
                activity.finish();
            } else {
                _view.loadUrl(_url);
            }
        }
        // Returning true in every case keeps the WebView from handling the link on its own.
        return true;
    }
}
