package com.valrerel.app.net;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Runs on the UI thread. It uses queue.lastBitmap as it was when this runnable was created.
 */
class BitmapUpdateRunnable implements Runnable {
	final ImageQueueThread queue;
	final ImageView view;
	final Bitmap bitmap;
	BitmapUpdateRunnable(ImageQueueThread iqt, ImageView v) {
		this.queue = iqt;
		this.view = v;
		this.bitmap = iqt.lastBitmap;
	}

	@Override
	public void run() {
		Object obj = view.getTag(view.getId());
		if (obj != null && obj.equals("flip")) {
			queue.loader.flipAnimate(view, bitmap);
		} else {
			view.setImageBitmap(bitmap);
		}
		System.gc();
	}
}
