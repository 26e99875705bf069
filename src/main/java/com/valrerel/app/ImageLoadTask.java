/*
 * Fetches an image through ImageDiskCache in the background and decodes it into the activity's
 * currentBitmap, which the save button uses. It also builds a page that centers the image. The UI
 * step loads that page into the WebView and swaps the loading view for it.
 */
package com.valrerel.app;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.valrerel.app.net.ImageDiskCache;

class ImageLoadTask extends AsyncTask<String, Integer, String> {
	final ImageActivity activity;
	
	ImageLoadTask(ImageActivity activity){ this.activity = activity; }
	
	protected String loadImageHtml(String... params) {
		ImageDiskCache cache = new ImageDiskCache(this.activity, params[0]);
		byte[] data = cache.getData();
		// When the cache returns null, currentBitmap keeps its earlier value, but the page is
		// still built.
		if (data != null)
			this.activity.currentBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
		// The URL is HTML-escaped before it goes into the src attribute; the anchor's href is img,
		// the exact value ImageWebViewClient watches for.
		return "<table width='100%' height='100%'><tr><td align='center'><a href='img'><img src='" + TextUtils.htmlEncode(params[0]) + "'/></a></td></tr></table>";
	}
	
	protected void showImageHtml(String html) {
		this.activity.imageWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
		this.activity.imageWebView.setWebViewClient(new ImageWebViewClient(this));
		this.activity.imageWebView.setVisibility(View.VISIBLE);
		this.activity.loadView.setVisibility(View.GONE);
	}
	
	protected String doInBackground(String... params) {
		return loadImageHtml(params);
	}
	
	protected void onPostExecute(String html) {
		showImageHtml(html);
	}
}
