/*
 * Decodes an image file at a reduced sample size, then crops it to exactly the target size around
 * its center.
 */
package com.jalnorix.lib.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;

public class ThumbnailHelper {

    public static Bitmap decodeThumbnail(String path, int targetWidth, int targetHeight){
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;

        // Integer ratios pick the smaller factor so both sides stay at least the target: 4000x3000
        // to 200x200 gives 20 and 15, so 15; a zero target throws ArithmeticException.
        int widthScale = imageWidth/targetWidth;
        int heightScale = imageHeight/targetHeight;
        int scaleFactor = widthScale < heightScale ? widthScale : heightScale;

        options.inSampleSize = scaleFactor > 0 ? scaleFactor : 1;
        options.inJustDecodeBounds = false;
        Bitmap bmp = BitmapFactory.decodeFile(path, options);
        bmp = ThumbnailUtils.extractThumbnail(bmp, targetWidth, targetHeight, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        return bmp;
    }
}
