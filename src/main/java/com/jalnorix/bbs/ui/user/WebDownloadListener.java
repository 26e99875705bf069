/*
 * Handles a download started from the web center page. It logs the URL, then either broadcasts it
 * as WebDownload with the extra downloadUrl or downloads it directly. In both cases it then closes
 * the web screen.
 */
package com.jalnorix.bbs.ui.user;

import android.webkit.DownloadListener;

import com.jalnorix.bbs.common.UrlRouter;

import java.util.HashMap;
import java.util.Map;

class WebDownloadListener implements DownloadListener {
	final CenterWebCenterActivity activity;

	WebDownloadListener(CenterWebCenterActivity webActivity) {
		activity = webActivity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		UrlRouter.logMessage("CenterWebCenterActivity====>下载链接：" + url);
		// isClientDownload selects the broadcast route; otherwise UrlRouter downloads the file
		// itself.
		if (activity.isClientDownload) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("downloadUrl", url);
			UrlRouter.sendBroadcastWithExtras(activity.context,
					"com.jalnorix.bbs.action.WebDownload", map);
		} else {
			UrlRouter.downloadFile(activity.context, url);
		}
		activity.finish();
	}
}
