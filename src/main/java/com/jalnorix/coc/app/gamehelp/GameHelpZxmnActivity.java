/*
 * Hosts a remote web page in a WebView, with JavaScript, DOM storage, a database and an app cache
 * kept under the app's files directory. url is set in onCreate before initWebView, which finds the
 * views, applies the settings, attaches ZxmnWebViewClient and ZxmnChromeClient, and starts the
 * load. bindListeners depends on initWebView having already found the back button.
 */
package com.jalnorix.coc.app.gamehelp;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import com.valrerel.app.BaseActivity;
import com.jalnorix.coc.app.R;

public class GameHelpZxmnActivity extends BaseActivity {

	static final String TAG = null;

	Context context;

	private Button backButton;
	private WebView webView;

	private String url; // http://www.clashofclans-tools.com/Layout-Builder

	private void initWebView() {
		webView = (WebView) findViewById(R.id.wv_zxmn);
		backButton = (Button) findViewById(R.id.btn_back);

		configureWebSettings();
		webView.setWebViewClient(new ZxmnWebViewClient(this));
		webView.setWebChromeClient(new ZxmnChromeClient(this));
		webView.loadUrl(url);
	}

	private void configureWebSettings() {
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		// Cached content is used whenever it is present, even if expired, and the network only
		// when nothing is cached.
		webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

		webSettings.setDomStorageEnabled(true);

		webSettings.setDatabaseEnabled(true);
		// The database and the app cache share one directory, for example <filesDir>/webcache.
		String cacheDirPath = this.getFilesDir().getAbsolutePath() + "/webcache";
		Log.i(TAG, "cacheDirPath=" + cacheDirPath);

		webSettings.setDatabasePath(cacheDirPath);

		webSettings.setAppCachePath(cacheDirPath);

		webSettings.setAppCacheEnabled(true);
	}

	private void bindListeners() {
		backButton.setOnClickListener(new ZxmnBackListener(this));
	}

	private void initData() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_gamehelp_zxmn_sub);
		context = GameHelpZxmnActivity.this;

		url = "http://www.clashofclans-tools.com/Layout-Builder";

		initWebView();

		initData();

		bindListeners();
	}

}
