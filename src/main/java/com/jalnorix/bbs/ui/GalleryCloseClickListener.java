/*
 * Finishes the gallery screen on any click of the view it is attached to.
 */
package com.jalnorix.bbs.ui;

import android.view.View;

class GalleryCloseClickListener implements View.OnClickListener {

    final GalleryActivity owner;

    GalleryCloseClickListener(GalleryActivity galleryactivity) {
        owner = galleryactivity;
    }

    @Override
    public void onClick(View v) {
        owner.finish();
    }
}
