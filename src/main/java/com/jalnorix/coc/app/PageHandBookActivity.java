/*
 * Shows one of three bundled HTML handbooks from the app assets in a black WebView with JavaScript
 * on. The intent's handbook number, default 1, picks the file, and the back key is handed to the
 * page's BACK() script instead of closing the screen.
 */
package com.jalnorix.coc.app;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.Button;

import com.valrerel.app.BaseActivity;

public class PageHandBookActivity extends BaseActivity {

	protected static final String TAG = PageHandBookActivity.class.getSimpleName();

	private WebView webView;

	private DisplayMetrics metrics;

	float designWidth = 640;

	float designHeight = 1094;

	private Context context;

	private Button backButton;

	private void showHandBook(int handbook) {
		webView = (WebView) findViewById(R.id.webView_handbook);

		webView.setBackgroundColor(Color.parseColor("#ff000000"));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new HandBookWebViewClient(this));

		String file = "";
		// Values 1, 2 and 3 map to asset files; any other number leaves file empty, so the asset
		// folder root itself is loaded.
		switch (handbook) {
			case 1:
				file = "ben_index.html";
				break;
			case 2:
				file = "dabenying.html";
				break;
			case 3:
				file = "index1.html";
				break;
		}

		webView.loadUrl("file:///android_asset/" + file);

		backButton = (Button) findViewById(R.id.buttonBack);
		backButton.setOnClickListener(new CloseClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_handbook);

		context = this;
		metrics = getResources().getDisplayMetrics();

		// 获取 Activity 参数
		int handbook = getIntent().getIntExtra("handbook", 1);

		showHandBook(handbook);
	}

	@Override
	public boolean onKeyDown(int keyCoder, KeyEvent event) {
		if (keyCoder == KeyEvent.KEYCODE_BACK) {
			// The key is consumed, so the activity does not finish through the default back
			// handling.
			webView.loadUrl("javascript:BACK();");
			return true;
		}
		return super.onKeyDown(keyCoder, event);
	}

}
