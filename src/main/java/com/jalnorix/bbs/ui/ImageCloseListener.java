/*
 * Close-button handler for ImageActivity that simply finishes the activity.
 */
package com.jalnorix.bbs.ui;

import android.view.View;

class ImageCloseListener implements View.OnClickListener {
    final ImageActivity activity;

    ImageCloseListener(ImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
