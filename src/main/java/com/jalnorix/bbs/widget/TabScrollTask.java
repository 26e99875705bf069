/*
 * Timer task that only posts an empty message to the given handler, moving the work onto that
 * handler's thread.
 */
package com.jalnorix.bbs.widget;

import android.os.Handler;

import java.util.TimerTask;

class TabScrollTask extends TimerTask {
	final MyTabPage tabPage;
	final Handler handler;
	
	TabScrollTask(MyTabPage p, Handler h) {
		tabPage = p;
		handler = h;
	}
	
	@Override public void run() {
		handler.sendEmptyMessage(0);
	}
}
