/*
 * Background thread that reads one image URL's entry from the disk cache, decodes it into a
 * bitmap, writes it back to disk when the cache reported type 2, and stores a soft reference under
 * the URL in the loader's shared memory cache. Nothing is put in memory when the disk cache
 * returned no stream.
 */
package com.valrerel.app.net;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.valrerel.app.navigation.StringUtils;

import java.io.InputStream;
import java.lang.ref.SoftReference;

class BitmapDecodeThread extends Thread {
	final ImageLoader loader;
	final String url;
	BitmapDecodeThread(ImageLoader imgl, String aUrl) {
		super();
		this.loader = imgl;
		this.url = aUrl;
	}

	@Override
	public void run() {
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
			bitmap = null;
		} else {
			try {
				bitmap = BitmapFactory.decodeStream(content);
				content.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (bitmap != null && type == 2) {
				dc.save(bitmap);
			}
			synchronized (loader.memoryCache) {
				loader.memoryCache.put(url, new SoftReference<Bitmap>(bitmap));
			}
		}
	}
}
