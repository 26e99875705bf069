/*
 * Loads the home activity's channel data off the UI thread with channelLoader.load, then calls
 * loadGameData on the UI thread once the load has returned.
 */
package com.jalnorix.coc.app;

import android.os.AsyncTask;

class HomeDataLoadTask extends AsyncTask<Void, Void, Void> {
    final PageHomeActivity activity;

    HomeDataLoadTask(PageHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected Void doInBackground(Void... params) {
        activity.channelLoader.load();
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        activity.loadGameData();
    }
}
