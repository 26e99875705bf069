/*
 * Receives the filtered image paths. It uploads them when there are files and no upload is
 * pending; otherwise it submits the article with no images (null).
 */
package com.jalnorix.bbs.ui;

import com.jalnorix.bbs.http.callback.StringArrayCallback;

class ImageUploadCallback implements StringArrayCallback {
    final PublishSubmitListener owner;

    ImageUploadCallback(PublishSubmitListener publishsubmitlistener) {
        owner = publishsubmitlistener;
    }

    @Override
    public void onFiles(String files[]) {
        if (!owner.owner.pendingUpload && files.length > 0) {
            owner.owner.uploadImages(files);
        } else {
            owner.owner.submitArticle(null);
        }
    }
}
