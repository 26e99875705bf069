/*
 * Runs the home activity's hasChannelData check off the UI thread and, once it finishes, posts
 * slideRunnable to the activity's handler.
 */
package com.jalnorix.coc.app;

import android.os.AsyncTask;

class BannerStartTask extends AsyncTask<Void, Void, Boolean> {
    final PageHomeActivity activity;

    BannerStartTask(PageHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return activity.hasChannelData();
    }

    @Override
    protected void onPostExecute(Boolean result) {
        activity.handler.post(activity.slideRunnable);
    }
}
