/*
 * Sends message 0 to tipHandler so TipHandler clears tipAnimation, allowing the next tip.
 */
package com.valrerel.app.mall;

class DismissTipTask implements Runnable {
	final OrderDetailActivity activity;

	DismissTipTask(OrderDetailActivity activity){
		this.activity =activity;
	}
	@Override
	public void run() {
		activity.tipHandler.obtainMessage(0).sendToTarget();
	}

}
