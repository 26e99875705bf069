package com.jalnorix.lib.common;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.d.a.b.f_2;
import com.d.a.b.g_2;

public class ImageLoaderHelper {
    private static f_2 defaultOptions = new f_2()
            .a()
            .a(Bitmap.Config.RGB_565)
            .a(com.d.a.b.a.e.EXACTLY);

    private static f_2 roundedOptions = new f_2()
            .a()
            .a(Bitmap.Config.RGB_565)
            .a(com.d.a.b.a.e.EXACTLY);

    /**
     * Uses roundedOptions, so it shows whatever values the last displayRounded call passed in.
     */
    public static void display(ImageView imageView, String uri) {
        g_2.a().a(uri, imageView, roundedOptions.b());
    }

    public static void displayRounded(ImageView imageView, String uri, int rounded) {
        roundedOptions.a(rounded);
        roundedOptions.c(rounded);
        g_2.a().a(uri, imageView, roundedOptions.b());
    }

    public static void displayDefault(ImageView imageView, String uri) {
        g_2.a().a(uri, imageView, defaultOptions.b());
    }

    /**
     * uri must be a bare local path; the file scheme is prepended here, so passing a full URI
     * would double it.
     */
    public static void displayFile(ImageView imageView, String uri) {
        displayDefault(imageView, "file://" + uri);
    }
}
