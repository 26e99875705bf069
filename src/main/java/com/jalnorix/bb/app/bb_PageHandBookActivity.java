/*
 * Shows a bundled handbook page in a transparent WebView with JavaScript enabled, and hands the
 * Back key to the page's own back() function.
 */
package com.jalnorix.bb.app;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.valrerel.app.BaseActivity;

public class bb_PageHandBookActivity extends BaseActivity {

	/**
	 * True from onCreate until onPause.
	 */
	boolean resumed;
	private WebView webView;
	float designWidth = 640.0F;
	float designHeight = 1094.0F;
	bb_PageHandBookActivity activity;

	/**
	 * Only handbook id 1 maps to a page, bb/index.html in the app's assets. The intent extra also
	 * defaults to 1.
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void loadHandbook(int id) {
		webView = (WebView) activity.findViewById(R.id.webview);
		webView.setBackgroundColor(Color.parseColor("#00000000"));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new HandBookWebViewClient(this));
		String pathString = "";
		switch (id) {
		case 1:
			pathString = "bb/index.html";
			break;
		default:
			break;
		}
		webView.loadUrl("file:///android_asset/" + pathString);
	}

	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.handbook);
		activity = this;
		getResources().getDisplayMetrics();
		int handbook = getIntent().getIntExtra("handbook", 1);
		resumed = true;
		loadHandbook(handbook);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isKeyDown;
		// Back is always consumed and passed to the page, so it never
		// closes the activity itself.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// webView is set by loadHandbook in onCreate, so the page exists before any key
			// arrives.
			webView.loadUrl("javascript:back();");
			isKeyDown = true;
		} else {
			isKeyDown = super.onKeyDown(keyCode, event);
		}
		return isKeyDown;
	}

	public void onPause() {
		resumed = false;
		super.onPause();
	}

}
