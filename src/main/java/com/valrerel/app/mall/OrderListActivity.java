/*
 * Shows the user's mall orders as a list loaded page by page. initViews starts the request for
 * page 0, and OrderListCallback appends the results, advances page and turns off pull-to-load once
 * a page comes back empty. A pull-up posts LoadMoreTask and a pull-down posts RefreshTask, each
 * after a 500 ms delay.
 */
package com.valrerel.app.mall;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.valrerel.app.R;
import com.valrerel.app.adapter.OrderAdapter;
import com.valrerel.app.json.MallOrderListJson;
import com.valrerel.app.net.MallOrderListRequest;
import com.valrerel.app.widget.XListView;
import com.valrerel.app.widget.XListViewListener;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.ui.BaseActivity;
import com.jalnorix.bbs.widget.LoadingDialogManager;

import java.util.ArrayList;

public class OrderListActivity extends BaseActivity implements
		XListViewListener {

	XListView listView;
	TextView emptyText;
	private Handler handler;
	OrderAdapter adapter;

	MallOrderListJson orderList;
	/**
	 * The next page to request; OrderListCallback moves it up after each non-empty page.
	 */
	int page = 0;
	MallOrderListRequest orderLoader;
	ResultCallback<MallOrderListJson> orderCallback = new OrderListCallback(this);
	
	private void initViews(){
		listView = (XListView) findViewById(R.id.listView);
		listView.setXListViewListener(this);
		listView.setPullLoadEnable(true);
		// Pull-down refresh is turned off, so the list offers only loading further pages.
		listView.setPullRefreshEnable(false);
		emptyText = (TextView) findViewById(R.id.toastText);
		// The adapter starts empty, and OrderListCallback adds orders into its list.
		adapter = new OrderAdapter(this, new ArrayList<>());
		listView.setAdapter(adapter);
		handler = new Handler();
		orderLoader = new MallOrderListRequest(this);
		orderLoader.fetchOrderList(page, orderCallback);
		LoadingDialogManager.showCancelable(this, false);
	}
	
	/**
	 * Ends both indicators and sets the shown refresh-time label.
	 */
	final void stopRefresh(){
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}
	
	@Override
	public void onRefresh() {
		handler.postDelayed(new RefreshTask(this), 500);
	}

	@Override
	public void onLoadMore() {
		handler.postDelayed(new LoadMoreTask(this), 500);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_orders);
		initViews();
	}

	@Override
	public void onResume() {
		super.onResume();
		TitleBarController.getInstance().init(OrderListActivity.this);
		TitleBarController.getInstance().showOrderTitle();
	}
}
