/*
 * Measures storage off the UI thread by adding the sizes of the app's files directory and the
 * directory at JsonUtil.cachePath. It then shows the formatted total in the settings screen's
 * cacheText.
 */
package com.jalnorix.coc.app;

import android.os.AsyncTask;

import com.valrerel.app.MainApp;
import com.valrerel.app.navigation.JsonUtil;

import java.io.File;

class CacheSizeTask extends AsyncTask<Void, Void, String> {
    final PageSettingActivity activity;

    CacheSizeTask(PageSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(Void... params) {
        File filesDir = MainApp.getAppContext().getFilesDir();
        File cacheDir = new File(JsonUtil.cachePath);
        long fileSize = 0;
        fileSize += JsonUtil.getSize(filesDir);
        fileSize += JsonUtil.getSize(cacheDir);
        // A total of zero or less is shown as 0KB instead of being passed to formatSize.
        return fileSize > 0 ? JsonUtil.formatSize(fileSize) : "0KB";
    }

    @Override
    protected void onPostExecute(String result) {
        activity.cacheText.setText(result);
    }
}
