/*
 * Clears the app's cache off the UI thread. The settings dialog's progress bar replaces its size
 * text until the work is done.
 */
package com.jalnorix.bb.app;

import android.os.AsyncTask;
import android.view.View;

import com.valrerel.app.navigation.JsonUtil;

import java.io.File;

class ClearCacheTask extends AsyncTask<Void, Integer, Void> {
	final ClearCacheClickListener clickListener;

	ClearCacheTask(ClearCacheClickListener clickListener) {
		this.clickListener = clickListener;
	}

	/**
	 * Resets JsonUtil's cache state first, then passes the files folder and the cache path
	 * together to JsonUtil.deleteFiles.
	 */
	protected Void clearCache(Void... aivoid) {
		File file = clickListener.dialog.context.getFilesDir();
		File file1 = new File(JsonUtil.cachePath);
		JsonUtil.prepareCache();
		JsonUtil.resetCache();
		JsonUtil.deleteFiles(new File[] { file, file1 }, "");
		return null;
	}

	/**
	 * Writes "0KB" directly and does not measure the folders again after deleting.
	 */
	protected void onClearCacheDone(Void void1) {
		clickListener.dialog.cacheSizeText.setText("0KB");
		// This swaps the spinner back to the size text.
		clickListener.dialog.cacheSizeText.setVisibility(View.VISIBLE);
		clickListener.dialog.cacheSizeProgress.setVisibility(View.GONE);
	}

	@Override
	protected Void doInBackground(Void... aivoid) {
		return clearCache(aivoid);
	}

	@Override
	protected void onPostExecute(Void void1) {
		onClearCacheDone(void1);
	}

	/**
	 * Runs on the UI thread before clearCache starts, so the spinner shows for the whole time the
	 * deletion runs.
	 */
	protected void onPreExecute() {
		clickListener.dialog.cacheSizeText.setVisibility(View.GONE);
		clickListener.dialog.cacheSizeProgress.setVisibility(View.VISIBLE);
	}
}
