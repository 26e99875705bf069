/*
 * Loads one article for DemoArticleActivity and renders it in the activity's WebView. Before the
 * load it hides the WebView and the reload text and shows the loading layout. In the background it
 * chooses image headers from the stored image setting and fetches bytes through a new
 * ImageDiskCache kept on the activity. Back on the UI thread it parses the bytes as a JSON
 * HtmlPage, fills articleId, shareInfo and articleInfo, loads the HTML, and always ends by calling
 * requestArticle.
 */
package com.jalnorix.coc.app;

import android.os.AsyncTask;
import android.view.View;

import com.valrerel.app.MainApp;
import com.valrerel.app.json.NewArticleListInfo;
import com.valrerel.app.navigation.AppConfig;
import com.valrerel.app.net.ImageDiskCache;
import com.jalnorix.coc.app.entity.HtmlPage;
import com.jalnorix.lib.util.StringHelper;

import java.util.HashMap;
import java.util.Map;

class ArticleLoadTask extends AsyncTask<Void, Void, byte[]> {

	final DemoArticleActivity activity;

	ArticleLoadTask(DemoArticleActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.webView.setVisibility(View.GONE);
		activity.reloadText.setVisibility(View.GONE);
		activity.loadingLayout.setVisibility(View.VISIBLE);
	}

	@Override
	protected byte[] doInBackground(Void... data) {
		AppConfig appConfig = AppConfig.getInstance();
		String imgVal = appConfig.getString("image_load", "wifi");
		String[] images = activity.getResources().getStringArray(R.array.setting_image_values);
		
		// Null headers leave images on, and an "img" = "off" entry turns them off. The result
		// depends only on imgVal and the network type, and an empty images array leaves headers
		// null.
		Map<String,Object> headers = null;
		for (int i = 0; i < images.length; i++) {
			if (imgVal.equals("auto")) {// 当图片下载策略为自动有wifi或者流量时都下载
				headers = null;
			} else if (imgVal.equals("wifi")) {// 当图片下载策略为仅在wifi下下载
				// Under "wifi", any network type other than 0 or 1 turns images off, while types 0
				// and 1 keep the previous value.
				if (((MainApp) activity.getApplication()).getNetworkType() != 0 && ((MainApp) activity.getApplication()).getNetworkType() != 1) {
					headers = new HashMap<String,Object>();
					headers.put("img", "off");
				}
			} else if (imgVal.equals("hand")) {// 当图片下载策略为手动下载都不下载
				headers = new HashMap<String,Object>();
				headers.put("img", "off");
			}
		}

		// The new cache replaces any earlier one on the activity, and spaces in the url are turned
		// into hyphens before it is passed.
		activity.cacheManager = new ImageDiskCache(activity.context,activity.url.replace(" ", "-"), headers);
		return activity.cacheManager.fetch();
	}

	@Override
	protected void onPostExecute(byte[] data) {
		String baseUrl = "http://www.portal.example";
		// These defaults are used when the fetch yields no bytes, so the page then shows this
		// network error text.
		String content = "网络不给力，请稍候再试！";
		if (data != null) {
			String html = new String(data);
			try {
				com.google.gson.Gson gson = new com.google.gson.Gson();
				HtmlPage article = gson.fromJson(html, HtmlPage.class);
				// Gson returns null for empty input, so an empty body becomes a syntax error whose
				// message is the default text.
				if (article == null) throw new com.google.gson.JsonSyntaxException(content);
				content = article.html; 
				baseUrl = article.baseUrl;
				activity.articleId = article.id;
				activity.shareInfo.Title = article.title;
				activity.shareInfo.Text = article.sharetext;
				activity.shareInfo.Icon = article.shareimg;
				activity.shareInfo.Image = article.shareimg;
				activity.shareInfo.Url = article.baseUrl;
				activity.articleInfo = new NewArticleListInfo();
				activity.articleInfo.id = article.id;
				activity.articleInfo.img = article.shareimg;
				activity.articleInfo.title = article.title;
				activity.articleInfo.author = article.author;
				activity.articleInfo.posttime = article.posttime;
				activity.articleInfo.url = activity.url;
			} catch (com.google.gson.JsonSyntaxException e) {
				e.printStackTrace();
				// On bad JSON the exception message itself becomes the page content.
				content = e.getMessage();
			}
		}
		// Relative asset names are pointed at the app's bundled assets, so the page's styles,
		// scripts and placeholder image load from the APK.
		if (!StringHelper.isEmpty(content)) {
			String css1 = "app.css";
			String css2 = "file:///android_asset/assets/app.css";
			String js1 = "app.js";
			String js2 = "file:///android_asset/assets/app.js";
			String js3 = "jquery-2.1.0.min.js";
			String js4 = "file:///android_asset/assets/jquery-2.1.0.min.js";
			String js5 = "jquery.lazyload.min.js";
			String js6 = "file:///android_asset/assets/jquery.lazyload.min.js";
			String img1 = "loading.png";
			String img2 = "file:///android_asset/assets/loading.png";

			content = content.replace(css1, css2).replace(js1, js2).replace(js3, js4).replace(js5, js6).replace(img1, img2);
			activity.webView.loadDataWithBaseURL(baseUrl, content, "text/html", "utf-8", null);
		} else {
			// Empty content, such as a null exception message, loads a null document under the
			// base URL.
			activity.webView.loadDataWithBaseURL(baseUrl, null, "text/html", "utf-8", null);
		}
		activity.requestArticle();
	}

}
