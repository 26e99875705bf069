package com.valrerel.app;

import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valrerel.app.navigation.LinkRouter;

import java.net.URLDecoder;

class ArticleWebViewClient extends WebViewClient {
	final ArticleActivity activity;
	ArticleWebViewClient(ArticleActivity activity){ this.activity = activity; }

	/**
	 * Content and bars are revealed by ArticleWebViewHandler 300 ms after loading starts, without
	 * waiting for onPageFinished.
	 */
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		(new ArticleWebViewHandler(this)).sendEmptyMessageDelayed(0, 300L);
	}

	/**
	 * Every URL is handled here and true is returned, so the WebView itself never navigates. If
	 * decoding a scheme link throws, url keeps its prefix.
	 */
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if ("" != url && url != null) {
			Intent intent;
			if (url.startsWith("api://")) {
				try {
					url = URLDecoder.decode(url.replace("api://", ""), "utf-8");
				} catch (Exception e) {
					e.printStackTrace();
				}
				intent = new Intent(this.activity.context, ArticleActivity.class);
				intent.putExtra("url", url);
				this.activity.startActivity(intent);
			} else if (url.startsWith("img://")) {
				try {
					url = URLDecoder.decode(url.replace("img://", ""), "utf-8");
				} catch (Exception e) {
					e.printStackTrace();
				}
				intent = new Intent(this.activity.context, ImageActivity.class);
				intent.putExtra("url", url);
				this.activity.startActivity(intent);
			} else if (!url.startsWith("tq://") && !url.startsWith("http://tq.forum.example/")) {
				if (!url.startsWith("video://") && (!url.startsWith("http://v.youku.com/") || !url.endsWith("/v.m3u8"))) {
					LinkRouter.openWebCenterWithHeader(this.activity.context, url);
				} else {
					if (url.startsWith("video://")) {
						try {
							url = URLDecoder.decode(url.replace("video://", ""), "utf-8");
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					LinkRouter.playVideoWithWifiCheck(this.activity.context, url);
				}
			} else {
				if (url.startsWith("tq://")) {
					try {
						url = URLDecoder.decode(url.replace("tq://", ""), "utf-8");
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				LinkRouter.openCenterHome(this.activity.context, url);
			}
		}
		return true;
	}
}
