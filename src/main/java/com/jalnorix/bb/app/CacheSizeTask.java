/*
 * Measures the app's cache size off the UI thread and writes the formatted total into the settings
 * dialog's cache size text when it is done.
 */
package com.jalnorix.bb.app;

import android.os.AsyncTask;

import com.valrerel.app.MainApp;
import com.valrerel.app.navigation.JsonUtil;

import java.io.File;

class CacheSizeTask extends AsyncTask<Void, Integer, String> {
	final SettingsDialog dialog;

	CacheSizeTask(SettingsDialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * Adds the size of the app's files folder to the size of JsonUtil.cachePath. A total of 0
	 * bytes is shown as "0KB" and is not passed to formatSize.
	 */
	protected String computeCacheSize(Void... aivoid) {
		File file = MainApp.getAppContext().getFilesDir();
		File file1 = new File(JsonUtil.cachePath);
		Long l = Long.valueOf(0L);
		Long l1 = Long.valueOf(l.longValue() + JsonUtil.getFolderSize(file));
		Long l2 = Long.valueOf(l1.longValue() + JsonUtil.getFolderSize(file1));
		if (l2.longValue() > 0L)
			return JsonUtil.formatSize(l2.longValue());
		else
			return "0KB";
	}

	/**
	 * Called from onPostExecute, so it runs on the UI thread, where the text view may be changed.
	 */
	protected void showCacheSize(String s) {
		dialog.cacheSizeText.setText(s);
	}

	@Override
	protected String doInBackground(Void... aivoid) {
		return computeCacheSize(aivoid);
	}

	@Override
	protected void onPostExecute(String s) {
		showCacheSize(s);
	}
}
