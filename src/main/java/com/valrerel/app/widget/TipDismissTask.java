/*
 * When run, sends message 0 to the dialog's tipHandler, which clears its tipAnimation.
 */
package com.valrerel.app.widget;

/**
 * 展示完成后的任务
 */
class TipDismissTask implements Runnable {
	
	ExchangeDialog dialog;
	
	TipDismissTask(ExchangeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void run() {
		dialog.tipHandler.obtainMessage(0).sendToTarget();
	}
}
