/*
 * Displays one HTML page in a WebView, with JavaScript on and the text size taken from the
 * font_size setting; the page address arrives in the webUrl extra from GameHelpJsqActivity.
 * findViews must run before initWebView, which configures and loads the page, and the back button
 * finishes the activity through JsqSubBackListener.
 */
package com.jalnorix.coc.app.gamehelp;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import com.valrerel.app.BaseActivity;
import com.valrerel.app.navigation.AppConfig;
import com.jalnorix.coc.app.R;

public class GameHelpJsqSubActivity extends BaseActivity implements View.OnClickListener {

	private Context context;
	private WebView webView;
	private Button backButton;
	private String url;

	private void findViews() {
		backButton = (Button) findViewById(R.id.bt_back);
		webView = (WebView) findViewById(R.id.wv_jsq);// R.id.wv_jsq
	}

	private void bindListeners() {
		backButton.setOnClickListener(new JsqSubBackListener(this));
	}

	private void initWebView() {
		WebSettings settings = webView.getSettings();
		webView.getSettings().setJavaScriptEnabled(true);
		settings.setBlockNetworkImage(false);
		settings.setLoadsImagesAutomatically(true);
		// A wide viewport together with overview mode makes the page fit the screen width.
		settings.setUseWideViewPort(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true); // Javascript

		// 自适应屏幕
		settings.setLoadWithOverviewMode(true);

		// 读取用户自定义字体大小设置
		String fontSize = AppConfig.getInstance().getString("font_size", "normal");
		String[] fontSizeTitles = getResources().getStringArray(R.array.array_WebView_fontsize);
		for (int i = 0; i < fontSizeTitles.length; i++) {
			// Maps the stored value to a WebView text size; a value other than the four names
			// leaves the size untouched, and a missing setting reads as normal.
			if (fontSize.equals("smaller")) {
				settings.setTextSize(WebSettings.TextSize.SMALLER);
			} else if (fontSize.equals("normal")) {
				settings.setTextSize(WebSettings.TextSize.NORMAL);
			} else if (fontSize.equals("larger")) {
				settings.setTextSize(WebSettings.TextSize.LARGER);
			} else if (fontSize.equals("largest")) {
				settings.setTextSize(WebSettings.TextSize.LARGEST);
			}
		}

		url = getIntent().getStringExtra("webUrl");

		// A plain WebChromeClient lets the page's JavaScript dialogs show.
		webView.setWebChromeClient(new WebChromeClient());

		webView.loadUrl(url);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_back:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_gamehelp_jsq_sub);
		context = GameHelpJsqSubActivity.this;

		findViews();

		initWebView();

		bindListeners();
	}

}
