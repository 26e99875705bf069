/*
 * Sends an empty message, with what 0, to the home activity's handler each time it runs.
 */
package com.jalnorix.bb.app;

class HomeRunnable implements Runnable {

	final bb_PageHomeActivity activity;

	HomeRunnable(bb_PageHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.handler.sendEmptyMessage(0);
	}
}
