/*
 * Sends message 0 so TypeTipHandler clears tipAnimation and another tip may show.
 */
package com.valrerel.app.mall;

class DismissTypeTipTask implements Runnable {
	final MallMainActivity activity;
	DismissTypeTipTask(MallMainActivity a){
		activity = a;
	}

	@Override
	public void run() {
		activity.tipHandler.obtainMessage(0).sendToTarget();
	}

}
