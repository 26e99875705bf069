/*
 * Prepares images on a background thread: paths containing ".gif" are kept as they are, and others
 * are scaled, recompressed and saved as temporary JPEGs named by position. Results under 1,572,864
 * bytes (1.5 MiB) join the shared list, and a closing empty message tells the handler the list is
 * complete.
 */
package com.jalnorix.lib.common;

import android.graphics.Bitmap;
import android.os.Handler;

import java.io.File;
import java.util.List;

final class ImageFilterThread extends Thread {
    final String[] paths;
    final List results;
    final Handler handler;

    ImageFilterThread(String[] paths, List results, Handler handler) {
        this.paths = paths;
        this.results = results;
        this.handler = handler;
    }

    @Override
    public void run() {
        for (int i = 0; i < this.paths.length; i++) {
            String path;

            if (this.paths[i].contains(".gif")) {
                path = this.paths[i];
            }else{
                Bitmap bitmap = UiUtils.loadScaledBitmap(this.paths[i]);
                path = UiUtils.saveTempPhoto(bitmap, "tupian" + i);
            }

            // A failed save returns "" and is dropped.
            if ((StringUtils.isNotEmpty(path)) && (1572864 > new File(path).length())) {
                this.results.add(path);
            }

        }
        this.handler.sendEmptyMessage(0);
    }
}
