/*
 * Shows a web page in an embedded WebView and can play MP3 audio, either streamed from an http URL
 * or read from a packaged asset. onCreate takes the URL, title and flags from the launching intent
 * and registers a receiver for the tq.redirect_url action. It then configures the WebView with its
 * client, download and touch listeners and loads the page. A single MediaPlayer field is shared by
 * playAudio, onKeyDown and onDestroy; each of them stops or releases it and sets it to null.
 * onDestroy blanks the page, releases the player and unregisters the receiver.
 */
package com.jalnorix.bbs.ui.user;

import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.ui.BaseActivity;
import com.jalnorix.bbs.widget.MyHeaderChildLayout;

public class CenterWebCenterActivity extends BaseActivity {

	WebView webView;

	RelativeLayout rootLayout;

	String redirectUrl = "";
	String assetUrl = "";
	String defaultUrl = "";
	String title = "";
	/**
	 * Set in onCreate when the incoming title contained a '1' and was cut there.
	 */
	boolean titleTruncated = false;

	/* 当前Url的类型 */
	int urlType;

	/* 重定向广播接收 */
	WebRedirectReceiver redirectReceiver;

	/* 头部布局 */
	MyHeaderChildLayout header;
	/* 是否是客户端下载 */
	boolean isClientDownload;

	/* 音乐播放器 */
	MediaPlayer mediaPlayer;

	/**
	 * 播放音频
	 */
	final void playAudio(String url) {
		if (url != "" && url != null) {
			if (url.contains("http://") && url.contains(".mp3")) {
				try {
					Uri myUri = Uri.parse(url);
					// Any existing player is stopped and released before a new one is created, so
					// two sounds never play from this field at once.
					if (mediaPlayer != null) {
						mediaPlayer.stop();
						mediaPlayer.release();
						mediaPlayer = null;
					}
					mediaPlayer = new MediaPlayer();
					mediaPlayer.setDataSource(this.getBaseContext(), myUri);
					mediaPlayer.setVolume(0.9f, 0.9f);
					// prepare() is synchronous, so for a network URI it blocks the calling thread
					// until the stream is ready.
					mediaPlayer.prepare();
					mediaPlayer.start();
				} catch (Exception e) {
					Log.e("CenterWebCenterActivity", "playAudio failed", e);
					// On failure the half-built player is released, so the field never keeps an
					// instance that could not start.
					if (mediaPlayer != null) {
						mediaPlayer.release();
						mediaPlayer = null;
					}
				}
			} else if (url.contains(".mp3")) {
				AssetFileDescriptor assetFd = null;
				try {
					String assetFilePath = url.replace("file:///android_asset/",
							"");
					assetFd = getAssets()
							.openFd(assetFilePath);
					if (mediaPlayer != null) {
						mediaPlayer.stop();
						mediaPlayer.release();
						mediaPlayer = null;
					}
					mediaPlayer = new MediaPlayer();
					// Asset descriptors point into the packaged APK, so the start offset and
					// length select just this file's bytes.
					mediaPlayer.setDataSource(assetFd.getFileDescriptor(),
							assetFd.getStartOffset(), assetFd.getLength());
					mediaPlayer.setVolume(0.9f, 0.9f);
					mediaPlayer.prepare();
					mediaPlayer.start();
				} catch (Exception ex) {
				} finally {
					// The descriptor is closed in finally whether or not playback started;
					// MediaPlayer allows closing it once setDataSource has returned.
					if (assetFd != null) {
						try {
							assetFd.close();
						} catch (Exception closeEx) {
						}
					}
				}
			}
		}
	}

	/**
	 * 初始化WebView
	 */
	private void initWebView() {
		webView = (WebView) findViewById(R.id.webView_luck);
		WebSettings ws = webView.getSettings();

		ws.setDomStorageEnabled(true);
		ws.setJavaScriptEnabled(true);
		ws.setBlockNetworkImage(false);
		ws.setBlockNetworkLoads(false);
		ws.setLoadsImagesAutomatically(true);

		// Replaces the WebView's default user agent with the one held in Globals.
		ws.setUserAgentString(Globals.userAgent);

		ws.setSupportZoom(true);
		ws.setBuiltInZoomControls(true);
		ws.setUseWideViewPort(true);
		ws.setJavaScriptCanOpenWindowsAutomatically(true);
		ws.setLoadWithOverviewMode(true);

		webView.setWebViewClient(new CenterWebViewClient(this));
		webView.setDownloadListener(new WebDownloadListener(this));
		webView.setOnTouchListener(new FocusOnTouchListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_luck);
		redirectReceiver = new WebRedirectReceiver(this);
		// Registered before the page loads and unregistered in onDestroy, so tq.redirect_url
		// broadcasts reach this screen only while it exists.
		this.registerReceiver(redirectReceiver, new IntentFilter(
				"tq.redirect_url"));

		urlType = getIntent().getIntExtra("url_type", 0);
		redirectUrl = getIntent().getStringExtra("redirect_url");
		assetUrl = getIntent().getStringExtra("asset_url");

		isClientDownload = getIntent().getBooleanExtra("isClientDownload",
				false);
		title = getIntent().getStringExtra("title");
		title = title == null ? "" : title;
		// Cuts the title at its first '1': "News1abc" becomes "News" and titleTruncated is set,
		// while a title without '1' is kept whole.
		if (title.indexOf("1") != -1) {
			title = title.substring(0, title.indexOf("1"));
			titleTruncated = true;
		}
		initWebView();
		webView.loadUrl(redirectUrl);

		header = (MyHeaderChildLayout) findViewById(R.id.header);
		header.setTitleText(title);
		header.setBtnBackOnClickListener(new FinishClickListener(this));
		UrlRouter.openUrlSampled(context, redirectUrl);
		markStarted();
	}

	@Override
	protected void onDestroy() {
		// Replaces the page with a near-empty document before teardown, which stops the current
		// page's scripts and media.
		webView.loadData("<a></a>", "text/html", "utf-8");
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onDestroy();
		if (this.redirectReceiver != null) {
			this.unregisterReceiver(this.redirectReceiver);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key stops and releases any audio before the default handling runs.
		if (keyCode == event.KEYCODE_BACK && mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
		return super.onKeyDown(keyCode, event);
	}
}
