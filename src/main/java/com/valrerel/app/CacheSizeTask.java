/*
 * Adds up the sizes of the files directory and the image cache directory in the background, then
 * writes the formatted total into the settings fragment's cache size text.
 */
package com.valrerel.app;

import android.os.AsyncTask;

import com.valrerel.app.navigation.JsonUtil;

import java.io.File;

class CacheSizeTask extends AsyncTask<Void, Integer, String> {
	final SettingsFragment fragment;

	CacheSizeTask(SettingsFragment fragment) {
		this.fragment = fragment;
	}

	protected String computeCacheSize(Void... params) {
		long size = 0L;
		File dataCache = MainApp.getAppContext().getFilesDir();
		File imageCache = new File(JsonUtil.imageCacheDir);
		size += JsonUtil.getFileSize(dataCache);
		size += JsonUtil.getFileSize(imageCache);
		// A total of zero, such as two empty directories, shows 0KB without calling formatSize.
		return size > 0L ? JsonUtil.formatSize(size) : "0KB";
	}

	protected void showCacheSize(String size) {
		fragment.cacheSizeText.setText(size);
	}

	protected String doInBackground(Void... params) {
		return computeCacheSize(params);
	}

	protected void onPostExecute(String size) {
		showCacheSize(size);
	}
}
