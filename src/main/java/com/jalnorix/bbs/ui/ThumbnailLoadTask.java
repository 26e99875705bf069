/*
 * Loads a gallery thumbnail off the UI thread for an image view whose tag names the item it should
 * show. The tag is checked before loading and again before display. A view re-bound to another
 * item, or a gallery that is no longer started, is left alone.
 */
package com.jalnorix.bbs.ui;

import android.os.AsyncTask;
import android.provider.MediaStore;

class ThumbnailLoadTask extends AsyncTask<ImageLoadParams, Void, ImageLoadParams> {
    final GalleryActivity activity;

    ThumbnailLoadTask(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    protected ImageLoadParams doInBackground(ImageLoadParams... params) {
        return loadThumbnail(params[0]);
    }

    @Override
    protected void onPostExecute(ImageLoadParams result) {
        showThumbnail(result);
    }

    protected ImageLoadParams loadThumbnail(ImageLoadParams params) {
        Object tag = params.view.getTag();
        // When the tag is no longer the requested item, the view has been re-bound, so the
        // media-store query is skipped.
        if (params.item != tag) {
            return params;
        }

        // Returns params with no bitmap when the gallery is not started.
        if (activity.started2) {
            params.bitmap = MediaStore.Images.Thumbnails.getThumbnail(activity.getContentResolver(), params.item.mediaId,
                    MediaStore.Images.Thumbnails.MINI_KIND, activity.thumbnailOptions);
        }
        return params;
    }

    protected void showThumbnail(ImageLoadParams result) {
        if (result.bitmap == null || !activity.started2 || result.view.getTag() != result.item) {
            return;
        }

        result.view.setImageBitmap(result.bitmap);
        // Clearing the tag marks the view as filled; a later task for the same item then fails the
        // tag check.
        result.view.setTag(null);
    }
}
