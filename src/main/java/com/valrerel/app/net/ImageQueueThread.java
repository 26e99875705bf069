/*
 * Worker thread that serves a queue of image requests keyed by URL, one at a time. enqueue adds or
 * moves a URL to the back and wakes the thread if it waits; run takes the oldest entry, loads it
 * only if the view's tag is still that same URL object, then decodes, optionally resizes, caches
 * and posts a BitmapUpdateRunnable to the UI thread. The constructor seeds the queue so the first
 * pass has an entry to take.
 */
package com.valrerel.app.net;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.valrerel.app.MainApp;
import com.valrerel.app.navigation.BitmapSaver;
import com.valrerel.app.navigation.StringUtils;

import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;

class ImageQueueThread extends Thread {
	Bitmap bitmap = null;
	Bitmap lastBitmap = null;
	final ImageLoader loader;
	LinkedHashMap<String, ImageView> pending = new LinkedHashMap<String, ImageView>();
	boolean waiting;
	public ImageQueueThread(ImageLoader imgl, ImageView v, String url) {
		super();
		this.loader = imgl;
		pending.put(url, v);
	}

	public void enqueue(ImageView v, String url) {
		synchronized (pending) {
			// Removing before putting moves an existing URL to the end of the insertion order and
			// points it at the newest view; put alone would keep the old position.
			pending.remove(url);
			pending.put(url, v);
		}
		synchronized (this) {
			if (waiting) {
				notify();
			}
		}
	}

	@Override
	public void run() {
		while(true) {
			waiting = false;

			// pick an item to load from the queue
			ImageView view = null;
			String url = null;
			synchronized (pending) {
				url = pending.keySet().iterator().next();
				view = pending.remove(url);
			}
			
			// will go ahead and load the thing if we are still supposed to show it
			if(view.getTag() == url) {
				InputStream content = null;
				int type = 0;
				ImageDiskCache dc = new ImageDiskCache(loader.context, url);
				Object[] diskCache = dc.load();
				if (diskCache != null && diskCache.length == 2) {
					type = StringUtils.toInt(diskCache[0]);
					content = (InputStream) diskCache[1];
				}
				
				if (content != null) {
					try {
						bitmap = BitmapFactory.decodeStream(content);
						content.close();
						Object obj = view.getTag(-1);
						boolean useResample = ((obj != null && Boolean.valueOf(obj.toString())));
						if (useResample && type == 2) {
							int sampleWidth = Integer.valueOf(view.getTag(-2).toString());
							int sampleHeight = Integer.valueOf(view.getTag(-3).toString());
							bitmap = BitmapSaver.resize(bitmap, sampleWidth, sampleHeight);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					if (bitmap != null && type == 2) {
						dc.save(bitmap);
					}

					// lastBitmap is set before the runnable is built because BitmapUpdateRunnable
					// copies it in its constructor.
					lastBitmap = bitmap;
					loader.memoryCache.put(url, new SoftReference<Bitmap>(lastBitmap));
					
					if (url == view.getTag()) {
						MainApp.getInstance().postOnUi(new BitmapUpdateRunnable(this, view));
					}
				}
			}

			// nothing more to load?
			synchronized (pending) {
				if(!pending.isEmpty()) {
					continue;
				}
			}

			// wait to be signalled
			try {
				synchronized(this) {
					waiting = true;
					// Rechecking the queue while holding this monitor means an enqueue that
					// arrived after the earlier check is either seen here or finds waiting set and
					// notifies; without it that item could sit until the next enqueue.
					synchronized (pending) {
						if (!pending.isEmpty()) {
							continue;
						}
					}
					wait();
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
