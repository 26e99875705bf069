/*
 * Routes link clicks inside an article WebView to app screens, and sets which of the article
 * activity's views are visible once a page finishes loading. onPageFinished reads the activity's
 * articleId and videoUrl to choose between showing the page and showing the reload prompt, and
 * then hides the loading layout. shouldOverrideUrlLoading checks each URL's prefix or host.
 * Depending on the match, it opens an image viewer, another DemoArticleActivity, or LinkRouter.
 * Every branch returns true, so the WebView never loads a clicked link itself.
 */
package com.jalnorix.coc.app;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalnorix.bbs.ui.ImageActivity;
import com.jalnorix.lib.common.StringUtils;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import com.valrerel.app.navigation.LinkRouter;

/**
 * 自定义WebViewClient，把超链接的动作由系统转为自己处理。
 */
class ArticleWebClient extends WebViewClient {
	final DemoArticleActivity activity;

	ArticleWebClient(final DemoArticleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);

		// An empty articleId counts as a failed load, so the page is hidden and reloadText is
		// shown instead. The comment button appears only when a video URL is also present.
		if (!StringUtils.isEmpty(this.activity.articleId)) {
			this.activity.webView.setVisibility(View.VISIBLE);
			this.activity.reloadText.setVisibility(View.GONE);
			if (!StringUtils.isEmpty(this.activity.videoUrl)) {
				this.activity.commentButton.setVisibility(View.VISIBLE);
			}
		} else {
			this.activity.webView.setVisibility(View.GONE);
			this.activity.reloadText.setVisibility(View.VISIBLE);
		}
		
		this.activity.loadingLayout.setVisibility(View.GONE);
		// Scrolls the content 5 pixels down after every finished load, whichever branch ran.
		this.activity.webView.scrollBy(0, 5);
	}
	
	

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Log.i("----------------", "url===" + url);
    	System.out.println("url===" + url);
    	if("" == url || url == null){
    		return true;
    	}
    	if(url.startsWith("img://")){
    		try {
				url = URLDecoder.decode(url.replace("img://", ""), "utf-8");
			} catch (Exception e) {
				e.printStackTrace();
			}
    		Intent intent = new Intent(this.activity.context, ImageActivity.class);
			intent.putExtra("url", url);
			this.activity.startActivity(intent);
    	}
		else if(url.contains("api.gameportal.example")){
			Intent intent = new Intent(this.activity.context, DemoArticleActivity.class);
			intent.putExtra("url", url);
			this.activity.startActivity(intent);
		}
		else if(url.startsWith("api://")){
			String realLink = "";
			try {
				realLink = URLDecoder.decode(url.replace("api://", ""), "utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			Intent intent = new Intent(this.activity.context, DemoArticleActivity.class);
			intent.putExtra("url", String.format("http://api.gameportal.example/index.php?c=Nzs&a=getcontent&name=%s&site=1&helper=超好玩", realLink.substring(realLink.indexOf("n=") + 2)));
			System.out.println(realLink);
			this.activity.startActivity(intent);
		}
		else if(url.contains("tel:")){
			
		}
    	else{
    		// Everything not matched above goes to LinkRouter. Links containing "tel:" stop at the
    		// empty branch before this one and are only consumed.
    		LinkRouter.openEncodedUrl(this.activity.context, url, false); 
    	}
		return true;
	}
}
