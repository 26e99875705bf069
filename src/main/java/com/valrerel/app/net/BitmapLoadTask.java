/*
 * AsyncTask that loads one image URL off the UI thread and shows it when done. In the background
 * it decodes the disk-cache stream, may resize it using values stored in the view's tags -1, -2
 * and -3, saves type 2 results back to disk and caches a soft reference in the loader's memory
 * cache. On the UI thread it then hands the bitmap to the loader's flipInto when the view is
 * tagged "flip", or else sets it as image or background.
 */
package com.valrerel.app.net;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.valrerel.app.navigation.BitmapSaver;
import com.valrerel.app.navigation.StringUtils;

import java.io.InputStream;
import java.lang.ref.SoftReference;

class BitmapLoadTask extends AsyncTask<Void, Void, Bitmap> {
	final ImageLoader loader;
	final String url;
	final ImageView view;
	final boolean is_bg;
	BitmapLoadTask(ImageLoader imgl, String aUrl, ImageView v, boolean imgBg) {
		this.loader = imgl;
		this.url = aUrl;
		this.view = v;
		this.is_bg = imgBg;
	}

	protected Bitmap decodeBitmap(Void... params) {
		Bitmap bitmap = null;
		InputStream content = null;
		int type = 0;
		ImageDiskCache dc = new ImageDiskCache(loader.context, url);
		Object[] diskCache = dc.load();
		if (diskCache != null && diskCache.length == 2) {
			type = StringUtils.toInt(diskCache[0]);
			content = (InputStream) diskCache[1];
		}
		if (content == null) {
			return null;
		}
		
		Exception openError = null;
		try {
			bitmap = BitmapFactory.decodeStream(content);
			content.close();
			Object obj = view.getTag(-1);
			// Resampling is on only when tag -1's text parses as true: "true" enables it, while
			// "yes" or a null tag leave it off.
			boolean useResample = ((obj != null && Boolean.valueOf(obj.toString())));
			if (useResample && type == 2) {
				int sampleWidth = Integer.valueOf(view.getTag(-2).toString());
				int sampleHeight = Integer.valueOf(view.getTag(-3).toString());
				bitmap = BitmapSaver.resize(bitmap, sampleWidth, sampleHeight);
			}
		} catch (Exception e) {
			openError = e;
		}
		if (openError != null) {
			openError.printStackTrace();
		}
		
		// If resizing throws, bitmap still holds the unresized decode, which is then saved and
		// cached like a normal result.
		if (bitmap != null && type == 2) {
			dc.save(bitmap);
		}
		synchronized (loader.memoryCache) {
			loader.memoryCache.put(url, new SoftReference<Bitmap>(bitmap));
		}
		return bitmap;
	}

	protected void showBitmap(Bitmap bitmap) {
		if (bitmap != null) {
			Object obj = view.getTag(view.getId());
			if (obj != null && obj.equals("flip")) {
				loader.flipInto(view, bitmap);
			} else {
				if (is_bg) {
					view.setBackgroundDrawable(BitmapSaver.toDrawable(bitmap));
				} else {
					view.setImageBitmap(bitmap);
				}
			}
			// Overwriting the tag under the view's id replaces a "flip" marker, so a later load
			// into this view sets the image directly instead of flipping.
			view.setTag(view.getId(), "loaded");
		}
	}

	@Override
	protected Bitmap doInBackground(Void... params) {
		return decodeBitmap(params);
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		showBitmap(result);
	}
}
