/*
 * Holds the image view and media entry for one thumbnail load; bitmap is not set by the
 * constructor and starts null.
 */
package com.jalnorix.bbs.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

class ImageLoadParams {

    Bitmap bitmap;
    ImageView view;
    MediaEntry item;
    final GalleryActivity owner;

    ImageLoadParams(GalleryActivity galleryactivity, ImageView imageview, MediaEntry mediaentry) {
        owner = galleryactivity;
        view = imageview;
        item = mediaentry;
    }
}
