/*
 * Shows images through the global ImageLoader using two shared option builders that cache in
 * memory, decode as RGB_565 and scale exactly.
 */
package com.jalnorix.lib.common;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class ImageLoaderHelper {
    private static DisplayImageOptions.Builder defaultOptions = new DisplayImageOptions.Builder()
            .cacheInMemory()
            .bitmapConfig(Bitmap.Config.RGB_565)
            .imageScaleType(ImageScaleType.EXACTLY);

    private static DisplayImageOptions.Builder roundedOptions = new DisplayImageOptions.Builder()
            .cacheInMemory()
            .bitmapConfig(Bitmap.Config.RGB_565)
            .imageScaleType(ImageScaleType.EXACTLY);

    public static void display(ImageView imageView, String uri) {
        // Uses the rounded builder, so it shows whatever loading and failure image the last
        // displayRounded call set on it.
        ImageLoader.getInstance().displayImage(uri, imageView, roundedOptions.build());
    }

    public static void displayRounded(ImageView imageView, String uri, int rounded) {
        // The given image resource becomes the placeholder for loading and for failure, and stays
        // on this static builder for later calls.
        roundedOptions.showImageOnLoading(rounded);
        roundedOptions.showImageOnFail(rounded);
        ImageLoader.getInstance().displayImage(uri, imageView, roundedOptions.build());
    }

    public static void displayDefault(ImageView imageView, String uri) {
        ImageLoader.getInstance().displayImage(uri, imageView, defaultOptions.build());
    }

    public static void displayFile(ImageView imageView, String uri) {
        displayDefault(imageView, "file://" + uri);
    }
}
