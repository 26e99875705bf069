/*
 * Requests the page held in page through orderCallback, then stops the list's refresh and
 * load-more indicators.
 */
package com.valrerel.app.mall;

class LoadMoreTask implements Runnable {
	final OrderListActivity activity;

	LoadMoreTask(OrderListActivity a) {
		activity = a;
	}

	@Override
	public void run() {
		activity.orderLoader.fetchOrderList(activity.page, activity.orderCallback);
		activity.stopRefresh();
	}

}
