/*
 * Decodes image files into bitmaps at a sample size chosen from the image bounds, caches them by
 * path through soft references, rescales them with a matrix and writes them out as JPEG.
 * loadBitmap goes through loadBitmapCached to decodeSampledBitmap, which picks the factor with
 * calculateInSampleSize and computeSampleSize; saveScaledImage decodes at full size, shrinks with
 * scaleDimensions and scaleBitmap, and saves with saveBitmap.
 */
package com.jalnorix.lib.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.HashMap;

public class BitmapUtils {

    /**
     * Soft references let the runtime clear cached bitmaps under memory pressure; a cleared entry
     * is decoded again on the next lookup.
     */
    private static HashMap<String, SoftReference<Bitmap>> bitmapCache = new HashMap<String, SoftReference<Bitmap>>();

    public static int computeSampleSize(BitmapFactory.Options options, int target, int maxPixels) {
        int size = calculateInSampleSize(options, target, maxPixels);
        int roundedSize;
        // Sizes up to 8 round up to a power of two, larger ones up to a multiple of 8: 3 gives 4,
        // 5 gives 8, 10 gives 16, 17 gives 24.
        if (size <= 8) {
            roundedSize = 1;
            while (roundedSize < size) {
                roundedSize <<= 1;
            }
        } else {
            roundedSize = (size + 7) / 8 * 8;
        }
        return roundedSize;
    }

    public static Bitmap scaleBitmap(Bitmap src, int dstWidth, int dstHeight) {
        Bitmap bitmap = null;
        if (src != null) {
            int w = src.getWidth();
            int h = src.getHeight();
            Matrix m = new Matrix();
            float sx = ((float) dstWidth) / w;
            float sy = ((float) dstHeight) / h;
            // A zero target for one side scales both sides by the other side's factor to keep the
            // aspect ratio; if neither factor is positive the matrix stays identity and the copy
            // keeps the source size.
            if (sx > 0 && sy > 0)
                m.postScale(sx, sy);
            else if (sx > 0 && sy == 0) {
                m.postScale(sx, sx);
            } else if (sy > 0 && sx == 0) {
                m.postScale(sy, sy);
            }
            bitmap = Bitmap.createBitmap(src, 0, 0, w, h, m, true);
        }
        return bitmap;
    }

    public static Bitmap loadBitmap(String pathName) {
        return loadBitmapCached(pathName, null);
    }

    public static Bitmap loadScaledBitmap(String pathName, int dstWidth, int dstHeight) {
        return scaleBitmap(loadBitmap(pathName), dstWidth, dstHeight);
    }

    public static Bitmap loadBitmapCached(String pathName, BitmapFactory.Options options) {
        Bitmap bitmap = null;
        try {
            // Caller-supplied options bypass the cache for both reading and storing.
            if (options != null) {
                return BitmapFactory.decodeFile(pathName, options);
            }
            if (bitmapCache.containsKey(pathName)) {
                SoftReference<Bitmap> reference = bitmapCache.get(pathName);
                bitmap = reference.get();
                if (bitmap != null) {
                    return bitmap;
                }
            }
            bitmap = decodeSampledBitmap(pathName);
            // A null decode result is stored too, and since its reference returns null the next
            // call decodes again.
            bitmapCache.put(pathName, new SoftReference<Bitmap>(bitmap));
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static void saveScaledImage(final Context context, String fromFileName, String toFileName, int maxSize, int quality) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Passing options forces a full-resolution decode that skips the cache.
        options.inSampleSize = 1;
        Bitmap srcBmp = loadBitmapCached(fromFileName, options);

        if (srcBmp != null) {
            int[] dimens = new int[2];
            dimens[0] = srcBmp.getWidth();
            dimens[1] = srcBmp.getHeight();

            dimens = scaleDimensions(dimens, maxSize);
            Bitmap destBmp = BitmapUtils.scaleBitmap(srcBmp, dimens[0], dimens[1]);
            BitmapUtils.saveBitmap(toFileName, destBmp, quality);
        }
    }

    public static void saveBitmap(String pathName, Bitmap bitmap, int quality) throws IOException {
        if (bitmap != null) {
            FileOutputStream fos = new FileOutputStream(pathName);
            try {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                fos.write(baos.toByteArray());
            } finally {
                fos.close();
            }
        }
    }

    public static int[] scaleDimensions(int[] dimens, int maxSize) {
        int[] newDimens = dimens;
        // The longer side is fitted to maxSize and the other kept in proportion: 3000x2000 with
        // maxSize 1000 gives a scale of 1/3 and 1000x666; an image already within maxSize returns
        // the same array.
        if (dimens[0] > maxSize || dimens[1] > maxSize) {
            final double scale = (double) maxSize / Math.max(dimens[0], dimens[1]);
            newDimens = new int[2];
            newDimens[0] = (int) (dimens[0] * scale);
            newDimens[1] = (int) (dimens[1] * scale);
        }
        return newDimens;
    }

    private static int calculateInSampleSize(
            BitmapFactory.Options options, int target, int maxPixels) {
        double w = options.outWidth;
        double h = options.outHeight;

        // lowerBound is the smallest factor n with w*h/n² at or under maxPixels, upperBound the
        // largest that keeps both sides at least target; -1 disables either limit. For 4000x3000,
        // target 600 and maxPixels 1048576: lowerBound is ceil(sqrt(11.44)) = 4, upperBound is
        // min(6, 5) = 5, so 5 is returned and computeSampleSize rounds it to 8.
        int lowerBound = (maxPixels == -1) ? 1 : (int) Math.ceil(Math.sqrt(w * h / maxPixels));

        int upperBound = (target == -1) ? 128 : (int) Math.min(
                Math.floor(w / target), Math.floor(h / target));

        // The pixel limit wins when the bounds conflict, such as when a side is smaller than
        // target and upperBound drops to 0.
        if (upperBound < lowerBound) {
            return lowerBound;
        }

        if ((maxPixels == -1) && (target == -1)) {
            return 1;
        } else if (target == -1) {
            return lowerBound;
        } else {
            return upperBound;
        }
    }

    public static Bitmap decodeSampledBitmap(String pathName) {
        Bitmap bitmap = null;

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        // The first pass reads only the bounds; an outWidth or outHeight of -1 means the file
        // could not be decoded, and null is returned.
        if (!options.mCancel && options.outWidth != -1 && options.outHeight != -1) {
            options.inSampleSize = computeSampleSize(options, 600, 1024 * 1024);
            options.inJustDecodeBounds = false;
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            bitmap = BitmapFactory.decodeFile(pathName, options);
        }

        return bitmap;
    }
}
