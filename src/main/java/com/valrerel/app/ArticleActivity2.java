package com.valrerel.app;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.valrerel.app.json.ArticleInfo;
import com.valrerel.app.navigation.LinkRouter;
import com.valrerel.app.net.ImageDiskCache;

/**
 * Shows one article: ArticleLoadTask fetches the page JSON at the "url" extra and renders its
 * HTML in the WebView. The "title" extra, when given, shows in the title bar.
 */
public class ArticleActivity2 extends BaseActivity {
	Context context;
	ArticleInfo article = new ArticleInfo();
	String articleTitle;
	String articleUrl;
	boolean showTitle;
	ImageDiskCache cache;
	WebView webView;
	View progressView;
	View errorView;
	View emptyView;
	TextView titleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.article);
		articleUrl = getIntent().getStringExtra("url");
		articleTitle = getIntent().getStringExtra("title");
		showTitle = articleTitle != null;
		article.url = articleUrl;
		webView = (WebView) findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		LinkRouter.applyTextSize(this, webView);
		progressView = findViewById(R.id.loading_layout);
		errorView = findViewById(R.id.item_state_error);
		emptyView = findViewById(R.id.empty);
		titleView = (TextView) findViewById(R.id.navChannelTxt);
		findViewById(R.id.button_Back).setOnClickListener(new FinishListener());
		initViews();
		new ArticleLoadTask(this).execute(articleUrl);
	}

	/** Sets up the page's views before loading; here the page shows once it has loaded. */
	void initViews() {
		webView.setWebViewClient(new PageClient());
	}

	class PageClient extends WebViewClient {
		@Override
		public void onPageFinished(WebView view, String url) {
			progressView.setVisibility(View.GONE);
			webView.setVisibility(View.VISIBLE);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			LinkRouter.openWebCenterWithHeader(context, url);
			return true;
		}
	}

	class FinishListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			finish();
		}
	}
}
