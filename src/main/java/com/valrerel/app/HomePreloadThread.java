/*
 * Runs the given PreloadTask's preload call on a separate thread.
 */
package com.valrerel.app;

import com.valrerel.app.net.PreloadTask;

class HomePreloadThread extends Thread {
	final HomeActivity activity;
	final PreloadTask task;
	HomePreloadThread(HomeActivity activity, PreloadTask task) {
		this.activity = activity;
		this.task = task;
	}

	@Override
	public void run() {
		task.preload();
	}
}
