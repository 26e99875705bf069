/*
 * Runs the given PreloadTask's preload() on its own thread once start() is called, keeping that
 * work off the caller's thread.
 */
package com.jalnorix.coc.app;

import com.valrerel.app.net.PreloadTask;

class ChannelLoadThread extends Thread {
	final HomeActivity activity;
	final PreloadTask channelLoader;

	ChannelLoadThread(final HomeActivity activity, final PreloadTask channelLoader) {
		this.activity = activity;
		this.channelLoader = channelLoader;
	}

	@Override
	public void run() {
		this.channelLoader.preload();
	}
}
