/*
 * Blocks every link load in the image viewer's WebView, and finishes the activity when the link is
 * exactly img.
 */
package com.valrerel.app;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ImageWebViewClient extends WebViewClient {
	final ImageLoadTask task;
	ImageWebViewClient(ImageLoadTask task){ this.task = task; }
	
	public boolean shouldOverrideUrlLoading(WebView webView, String url){
        if (url.equals("img"))
        	task.activity.finish();
        return true;
    }
}
