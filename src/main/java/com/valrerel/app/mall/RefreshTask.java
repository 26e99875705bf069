/*
 * Only ends the list's refresh indicators; nothing is reloaded.
 */
package com.valrerel.app.mall;

class RefreshTask implements Runnable {
	final OrderListActivity activity;

	RefreshTask(OrderListActivity a) {
		activity = a;
	}

	@Override
	public void run() {
		activity.stopRefresh();
	}

}
