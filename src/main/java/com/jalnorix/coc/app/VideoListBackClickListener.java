/*
 * Click handler that closes the video list screen by finishing its activity.
 */
package com.jalnorix.coc.app;

import android.view.View;

class VideoListBackClickListener implements View.OnClickListener{
    final PageVideoListActivity activity;

    VideoListBackClickListener(PageVideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
