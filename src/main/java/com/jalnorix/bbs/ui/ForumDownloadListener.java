/*
 * Handles a download started from a WebView by passing the URL to UrlRouter.downloadFile.
 */
package com.jalnorix.bbs.ui;

import android.webkit.DownloadListener;

import com.jalnorix.bbs.common.UrlRouter;

class ForumDownloadListener implements DownloadListener {
	final ForumInfoActivity2 activity;
	ForumDownloadListener(ForumInfoActivity2 activity){
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		UrlRouter.logMessage("ForumInfoActivity2====>下载链接：" + url);
		UrlRouter.downloadFile(activity.context, url);
		// The activity closes right after the download is handed off, so following a download link
		// leaves this screen.
		activity.finish();
	}
}
