/*
 * Clears cached data for the settings screen. The size text is swapped for a progress bar. The
 * JsonUtil clearing calls and the deletion of the files and cache directories run in the
 * background. When they finish, the text comes back.
 */
package com.jalnorix.coc.app;

import android.os.AsyncTask;
import android.view.View;

import com.valrerel.app.navigation.JsonUtil;

import java.io.File;

class ClearCacheTask extends AsyncTask<Void, Void, Void> {
    final ClearCacheClickListener owner;

    ClearCacheTask(ClearCacheClickListener owner) {
        this.owner = owner;
    }

    @Override
    protected void onPreExecute() {
        owner.activity.cacheText.setVisibility(View.GONE);
        owner.activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected Void doInBackground(Void... params) {
        File filesDir = owner.activity.getFilesDir();
        File httpCacheDir = new File(JsonUtil.cachePath);
        JsonUtil.clearCache();JsonUtil.clearTempFiles();
        JsonUtil.deleteFiles(new File[]{filesDir, httpCacheDir}, "");
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // The label is set to 0KB directly rather than being measured again with CacheSizeTask.
        owner.activity.cacheText.setText("0KB");
        owner.activity.cacheText.setVisibility(View.VISIBLE);
        owner.activity.progressBar.setVisibility(View.GONE);
    }
}
