/*
 * Shows one image URL from the "url" extra on a black screen in a transparent WebView with zoom
 * and JavaScript on. The layout is inflated by hand so views can be looked up before
 * setContentView. Close and save buttons get listener objects built with this activity, and
 * loading is handed to ImageLoadTask.
 */
package com.jalnorix.bbs.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.jalnorix.bbs.R;

/**
 * 网页图片查看
 * 
 */
public class ImageActivity extends BaseActivity {
	Bitmap bitmap;
	String imageUrl;
	WebView imageWebView;
	private Button closeButton;
	private Button saveButton;
	RelativeLayout loadingView2;
	private RelativeLayout rootLayout;

	private void loadImage() {
		new ImageLoadTask(this).execute(imageUrl);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageUrl = getIntent().getStringExtra("url");
		// Inflated with no parent; the lookups below use this view, and it becomes the content
		// only afterwards.
		View view = getLayoutInflater().inflate(R.layout.activity_image, null);
		rootLayout = (RelativeLayout) view.findViewById(R.id.RelativeLayout1);
		rootLayout.setBackgroundColor(getResources().getColor(R.color.black));
		imageWebView = (WebView) view.findViewById(R.id.webView);
		imageWebView.setBackgroundColor(Color.parseColor("#00000000"));
		WebSettings settings = imageWebView.getSettings();
		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(true);
		settings.setJavaScriptEnabled(true);
		settings.setBlockNetworkImage(false);
		settings.setLoadsImagesAutomatically(true);
		loadingView2 = (RelativeLayout) view.findViewById(R.id.loadview);
		closeButton = (Button) view.findViewById(R.id.img_web_close);
		saveButton = (Button) view.findViewById(R.id.img_web_save);
		setContentView(view);
		closeButton.setOnClickListener(new ImageCloseListener(this));
		saveButton.setOnClickListener(new SavePictureListener(this));
		// Runs last, after all view fields are set, because the task receives this activity.
		loadImage();
	}

}
