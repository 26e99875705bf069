/*
 * On the Timer thread, posts to the handler only while a loading dialog still exists, so an
 * already dismissed dialog gets no timeout toast.
 */
package com.jalnorix.bbs.widget;

import android.os.Handler;

import java.util.TimerTask;

final class TimeoutTask extends TimerTask {
	final Handler handler;
	
	TimeoutTask(Handler h) {
		handler = h;
	}
	
	@Override public void run() {
		if (LoadingDialogManager.dialog != null) {
			handler.sendEmptyMessage(0);
		}
	}
}
