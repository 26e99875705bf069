/*
 * Shows one article in a WebView. onCreate reads the url, title and position extras, wires the
 * back and share buttons, configures the WebView, then starts an ArticleLoadTask. The task reads
 * and writes this activity's package-private fields directly (webView, loadView, loadText, url,
 * title, context5, articleLoader, shareInfo), so the views must exist before it runs. The share
 * button reads shareInfo, which the task fills once the page parses.
 */
package com.jalnorix.bbs.ui;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnorix.bbs.R;
import com.jalnorix.lib.cache.CachedFetcher;
import com.jalnorix.lib.share.entity.ShareInfoEntity;

public class ArticleActivity3 extends BaseActivity{
	private TextView titleView;
	private ImageView backButton, shareButton;
	WebView webView;
	RelativeLayout loadView;
	TextView loadText;
	CachedFetcher articleLoader;
	String url, title;
	Context context5;
	private int position;
    /**
     * Created with the activity so the share listener finds it non-null even before loading ends;
     * its fields stay unset until ArticleLoadTask parses a page.
     */
    ShareInfoEntity shareInfo = new ShareInfoEntity();


	private void initHeader() {
		backButton = (ImageView) findViewById(R.id.headview_back);
		shareButton = (ImageView) findViewById(R.id.headview_share);
		titleView = (TextView) findViewById(R.id.headview_title);

		backButton.setOnClickListener(new ArticleCloseListener(this));
		shareButton.setOnClickListener(new ArticleShareListener(this));

	}

	private void loadArticle() {
		
		// This local task is separate from the articleLoader field, which ArticleLoadTask itself
		// assigns to its CachedFetcher.
		ArticleLoadTask articleLoader = new ArticleLoadTask(this);
		articleLoader.execute();
	}


	private void initWebView() {
		loadView = (RelativeLayout) findViewById(R.id.loadview);
		loadText = (TextView) findViewById(R.id.loadview_text);

		webView = (WebView) findViewById(R.id.webView);
		// The pages reference script files that ArticleLoadTask redirects to bundled assets, and
		// those scripts only run with JavaScript enabled.
		webView.getSettings().setJavaScriptEnabled(true);

		webView.setWebViewClient(new ArticleWebViewClient(this));
		webView.setDownloadListener(new ArticleDownloadListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_article);

		context5 = this;

		url = this.getIntent().getStringExtra("url");
		title = this.getIntent().getStringExtra("title");
        // Defaults to -1 when the caller passes no position.
        this.position = this.getIntent().getIntExtra("position", -1);

		// initWebView must run before loadArticle, because execute calls onPreExecute
		// synchronously on this thread and it touches webView, loadView and loadText.
		initHeader();
		initWebView();
		loadArticle();
	}

	@Override
	protected void onDestroy() {
		// Replaces the page with a trivial document before the activity is torn down, so the
		// article content is no longer loaded.
		webView.loadData("<a></a>", "text/html", "utf-8");
		super.onDestroy();
	}

}
