/*
 * Shows community web pages in a WebView, loading either the "url" extra or a home page built from
 * the Globals access and device keys and gameId. The WebView runs JavaScript with file access off,
 * and its chrome and view clients are given this activity. onActivityResult answers the pending
 * uploadCallback with a file URI: for code 1008, a thumbnail made from sourcePath; for 1009 and
 * 1301, the picked file. The back key closes the activity on the start page and otherwise goes
 * back in the WebView history; onResume reloads the home page once when reloadOnResume is set.
 */
package com.jalnorix.bbs.ui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.common.Globals;
import com.jalnorix.lib.common.BitmapUtils;
import com.jalnorix.lib.common.FileUtils;
import com.jalnorix.lib.common.StringUtils;

import java.io.File;
import java.io.IOException;

/**
 * 主页
 * 
 */
@TargetApi(11)
public class FriendWebActivity extends BaseActivity {
	public String sourcePath;
	private File thumbnailFile;

	private Bitmap thumbnail;
	private String thumbnailPath;
	private ValueCallback<Uri> uploadCallback;
	/**
	 * Thumbnails are written to and reused from this folder on external storage.
	 */
	private static final String pictureDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/community_bbs/picture/";
	public static String gameId = "596969";
	WebView webView;
	String url;
	boolean reloadOnResume = false;
	boolean wentBack = false;
	boolean backNavigationEnabled = false;

	private Uri resolveFileUri(Intent data) {
		Uri uri;
		if (data.getDataString() == null) {
			return null;
		}
		if (data.getDataString().startsWith("file://")) {
			uri = Uri.fromFile(new File(data.getDataString().replace("file://", "")));
		} else {
			String selectedImagePath = null;
			// managedQuery hands the cursor to the activity to manage, so it is not closed here.
			Cursor cursor = managedQuery(Uri.parse(data.getDataString()), new String[] { MediaStore.MediaColumns.DATA }, null, null, null);
			if (cursor == null || !cursor.moveToFirst()) {
				return null;
			}
			int column_index = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
			selectedImagePath = cursor.getString(column_index);
			uri = Uri.fromFile(new File(selectedImagePath));
		}
		return uri;
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView() {
		webView = (WebView) findViewById(R.id.friend_webView);
		final WebSettings settings = webView.getSettings();
		settings.setAllowFileAccess(false);
		settings.setJavaScriptEnabled(true);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setBuiltInZoomControls(true);// 激活Android Zoom控制
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setUserAgentString(Globals.userAgent);// 客户端
		if (Build.VERSION.SDK_INT > 11) {
			// Hides the on-screen zoom buttons while keeping the pinch zoom turned on above.
			settings.setDisplayZoomControls(false);
		}
		webView.setWebChromeClient(new FriendWebChromeClient(this, new WebChromeClient()));
		webView.setWebViewClient(new FriendWebViewClient(this));
	}

	/**
	 * Returns a URI for a scaled copy of sourcePath. The decoded bitmap is cached in thumbnail,
	 * and the copy is only made when that decode succeeds. For sourcePath "/x/a.jpg", the result
	 * is pictureDir + "thumb_a.jpg", which is reused if it already exists and written otherwise.
	 */
	private Uri createThumbnailUri() {
		Uri result = null;
		if (thumbnail == null && !StringUtils.isEmpty(sourcePath)) {
			thumbnail = BitmapUtils.loadScaledBitmap(sourcePath, 100, 100);
		}
		if (thumbnail != null) {
			File dir = new File(pictureDir);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			String fileName = FileUtils.getFileName(sourcePath);
			String filePath = pictureDir + fileName;
			// A source that already has the thumb_ prefix and exists in the picture folder is used
			// as it is, not copied again.
			if (fileName.startsWith("thumb_") && new File(filePath).exists()) {// 如果本身是缩略图
				thumbnailPath = filePath;
				thumbnailFile = new File(thumbnailPath);
			} else {
				String thumbFileName = "thumb_" + fileName;
				thumbnailPath = pictureDir + thumbFileName;
				if (new File(thumbnailPath).exists()) {
					thumbnailFile = new File(thumbnailPath);
				} else {
					try {
						BitmapUtils.saveScaledImage(this, sourcePath, thumbnailPath, 800, 80);
						thumbnailFile = new File(thumbnailPath);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		// thumbnailFile is a field, so if the save above fails, an earlier call's file is
		// returned, or null if there was none.
		if (thumbnailFile != null) {
			result = Uri.fromFile(thumbnailFile);
		}
		return result;
	}

	public void saveImage(String imgUrl) {
		SaveImageHandler handler = new SaveImageHandler(this, imgUrl);
		// The download runs on its own thread; the handler is created here with the activity and
		// the URL.
		DownloadImageThread thread = new DownloadImageThread(this, imgUrl, handler);
		thread.start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Uri uri = null;
		// Unknown codes return early and leave uploadCallback untouched. Known codes always
		// deliver a value, null when cancelled or unresolved, and then clear it, so the page's
		// file request is answered only once.
		switch (requestCode) {
		case 1008:
			uri = createThumbnailUri();
			break;
		case 1009:
		case 1301:
			if (data != null && resultCode == RESULT_OK) {
				uri = resolveFileUri(data);
			}
			break;
		default:
			return;
		}
		if (uploadCallback != null) {
			uploadCallback.onReceiveValue(uri);
		}
		uploadCallback = null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_friend_web);
		url = getIntent().getStringExtra("url");
		initWebView();
		if (url != null) {
			webView.loadUrl(url);
		} else {
			webView.loadUrl(String.format("http://client.community.example/?ak=%s&dk=%s&gameId=%s"
					, Globals.accessKey, Globals.deviceKey, gameId));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Loads a near-empty page before destroy to clear what was shown.
		webView.loadData("<a></a>", "text/html", "utf-8");// 清空html
		webView.destroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// When backNavigationEnabled is false, any key finishes. For Back, the activity closes
		// when there is no URL at all, or when the original URL contains the home prefix or the
		// launch url. Otherwise the WebView goes back and wentBack is set. Because the check is
		// contains(url), launching with U and arriving at U/detail also closes on Back.
		boolean handleBack = true;
		if (!backNavigationEnabled) {// 不能返回
			finish();
			return super.onKeyDown(keyCode, event);
		}
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if (webView.getOriginalUrl() == null && webView.getUrl() == null)// 关闭APP
			{
				finish();
				break;
			}
			if (webView.getOriginalUrl() != null && (webView.getOriginalUrl().contains("http://client.community.example/?ak=") || (url != null && webView.getOriginalUrl().contains(url)))) {// 主页面回退关闭
				finish();
				break;
			}
			webView.goBack();// 回退到上一页面
			wentBack = true;
			break;
		default:
			handleBack = super.onKeyDown(keyCode, event);
		}
		return handleBack;
	}

	 @Override
	 protected void onResume() {
		 super.onResume();
		 // Reloads the home page once and clears the flag.
		 if (reloadOnResume) {
			 webView.loadUrl(String.format("http://client.community.example/?ak=%s&dk=%s&gameId=%s"
					 , Globals.accessKey, Globals.deviceKey, gameId));
			 reloadOnResume = false;
		 }
	 }
}
