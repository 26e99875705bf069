package com.valrerel.app.net;

import android.widget.ImageView;

/**
 * Runs on the UI thread. It reads queue.lastBitmap when it runs, not when it was posted.
 */
class BitmapUpdateRunnable implements Runnable {
	final ImageQueueThread queue;
	final ImageView view;
	BitmapUpdateRunnable(ImageQueueThread iqt, ImageView v) {
		this.queue = iqt;
		this.view = v;
	}

	@Override
	public void run() {
		Object obj = view.getTag(view.getId());
		if (obj != null && obj.equals("flip")) {
			queue.loader.flipAnimate(view, queue.lastBitmap);
		} else {
			view.setImageBitmap(queue.lastBitmap);
		}
		System.gc();
	}
}
