/*
 * Saves ImageActivity's downloaded bitmap into a picture folder on external storage, under the
 * name FileUtils.getFileName gives for the image URL, and toasts success or failure.
 */
package com.jalnorix.bbs.ui;

import android.view.View;

import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.lib.common.BitmapUtils;
import com.jalnorix.lib.common.FileUtils;

import java.io.File;
import java.io.IOException;

class SavePictureListener implements View.OnClickListener {
    final ImageActivity activity;

    SavePictureListener(ImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // Create directory if not exists
            String dir = FileUtils.getSdcardPath() + "/18touch_bbs/picture";
            File f = new File(dir);
            // The directory is created only when missing; the mkdirs result is not checked.
            if (!f.isDirectory()) {
                f.mkdirs();
            }

            String imageDir = dir + File.separator + FileUtils.getFileName(activity.imageUrl);
            // Saves at quality 100 and relies on ImageLoadTask having set activity.bitmap.
            BitmapUtils.saveBitmap(imageDir, activity.bitmap, 100);
            UrlRouter.showToast(activity, "保存成功: \nsdcard/18touch_bbs/picture" + File.separator + FileUtils.getFileName(activity.imageUrl));
        } catch (IOException e) {
            e.printStackTrace();
            UrlRouter.showToast(activity, "保存失败");
        }
    }

}
