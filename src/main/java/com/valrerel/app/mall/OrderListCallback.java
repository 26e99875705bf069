/*
 * Appends each returned page of orders to the list adapter and advances page. An empty or null
 * page ends loading.
 */
package com.valrerel.app.mall;

import android.view.View;
import android.widget.Toast;

import com.valrerel.app.json.MallOrderListJson;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.widget.LoadingDialogManager;

class OrderListCallback implements ResultCallback<MallOrderListJson> {
	final OrderListActivity activity;

	OrderListCallback(OrderListActivity a) {
		activity = a;
	}

	@Override
	public void onResult(MallOrderListJson result) {
		// A null result and an empty List are handled the same way.
		if (result != null && result.List.size() > 0) {
			activity.orderList = result;
			for (int i = 0; i < activity.orderList.List.size(); i++) {
				activity.adapter.orders.add(activity.orderList.List.get(i));
			}
			activity.adapter.notifyDataSetChanged();
			LoadingDialogManager.dismiss();
			activity.listView.setVisibility(View.VISIBLE);
			activity.page++;
		} else {
			// The empty text shows only when the first request returns nothing, and a later empty
			// page shows a last-page toast instead. Either way pull-to-load is turned off and page
			// is decreased.
			if (activity.page == 0 && activity.orderList == null) {
				activity.emptyText.setVisibility(View.VISIBLE);
			}
			if (activity.page != 0) {
				Toast.makeText(activity, "已是最后一页", Toast.LENGTH_SHORT)
						.show();
			}
			activity.listView.setPullLoadEnable(false);
			LoadingDialogManager.dismiss();
			activity.page--;
		}
	}

}
