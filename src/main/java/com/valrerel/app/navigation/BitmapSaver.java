package com.valrerel.app.navigation;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;

import com.jalnorix.lib.common.BitmapUtils;

import java.io.IOException;

/**
 * The app's names for the bitmap helpers of BitmapUtils, plus the gallery look-ups that the chat
 * room makes.
 */
public class BitmapSaver extends BitmapUtils {

	public static Bitmap resize(Bitmap src, int width, int height) {
		return scaleBitmap(src, width, height);
	}

	public static Drawable toDrawable(Bitmap bitmap) {
		return new BitmapDrawable(bitmap);
	}

	public static void save(String path, Bitmap bitmap, int quality) throws IOException {
		saveBitmap(path, bitmap, quality);
	}

	public static void saveThumbnail(Context context, String from, String to, int maxSize, int quality) throws IOException {
		saveScaledImage(context, from, to, maxSize, quality);
	}

	/** Decodes at the largest power-of-two step that still covers width x height. */
	public static Bitmap decodeSampled(String path, int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height)
			sample *= 2;
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}

	/** The path of a file:// uri; null for other uris. */
	public static String getPath(Uri uri) {
		return uri != null && "file".equals(uri.getScheme()) ? uri.getPath() : null;
	}

	/** The path of a gallery uri, read from the media store. */
	public static String getPath(Activity activity, Uri uri) {
		Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
		if (cursor == null)
			return null;
		try {
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}

	/** The media store's thumbnail of the picture with that file name, or null. */
	public static Bitmap getThumbnail(Activity activity, String fileName, int kind) {
		Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DISPLAY_NAME + "=?", new String[]{fileName}, null);
		if (cursor == null)
			return null;
		try {
			return cursor.moveToFirst() ? MediaStore.Images.Thumbnails.getThumbnail(activity.getContentResolver(), cursor.getLong(0), kind, null) : null;
		} finally {
			cursor.close();
		}
	}
}
