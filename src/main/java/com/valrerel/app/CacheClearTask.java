/*
 * Clears the app's data and image caches off the UI thread. While it runs, the fragment shows its
 * progress bar in place of the size text; when it finishes, the size text shows 0KB.
 */
package com.valrerel.app;

import android.os.AsyncTask;
import android.view.View;

import com.valrerel.app.navigation.JsonUtil;

import java.io.File;

class CacheClearTask extends AsyncTask<Void, Integer, Void> {
	final CacheClickListener listener;
	private File dataCache;
	CacheClearTask(CacheClickListener listener) {
		this.listener = listener;
	}

	/**
	 * The progress bar replaces the size text while clearing
	 * runs.
	 */
	protected void onPreExecute() {
		// Read here on the UI thread, so the background step uses only this File and never touches
		// the fragment.
		this.dataCache = this.listener.fragment.getActivity().getFilesDir();
		this.listener.fragment.cacheSizeText.setVisibility(View.GONE);
		this.listener.fragment.cacheProgressBar.setVisibility(View.VISIBLE);
	}

	protected Void clearCache(Void... params) {
		File imageCache = new File(JsonUtil.imageCacheDir);
		JsonUtil.clearDataCache();
		JsonUtil.clearImageCache();
		JsonUtil.deleteFiles(
			new File[]{this.dataCache, imageCache},
			""
		);
		return null;
	}

	protected void showCacheCleared(Void result) {
		// The size is not measured again; 0KB is written directly.
		this.listener.fragment.cacheSizeText.setText("0KB");
		this.listener.fragment.cacheSizeText.setVisibility(View.VISIBLE);
		this.listener.fragment.cacheProgressBar.setVisibility(View.GONE);
	}

	protected Void doInBackground(Void... params) {
		return clearCache(params);
	}

	protected void onPostExecute(Void result) {
		showCacheCleared(result);
	}
}
