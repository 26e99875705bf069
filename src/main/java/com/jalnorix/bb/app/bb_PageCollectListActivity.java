/*
 * Lists the user's collected articles through a CollectAdapter over the app-wide request queue
 * held by MainApp. The first load, pull-down refresh and paging each run as a separate task. A
 * broadcast on the channel refresh action reaches CollectReceiver, and a gesture handled by the
 * detector closes the screen.
 */
package com.jalnorix.bb.app;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.valrerel.app.BaseActivity;
import com.valrerel.app.MainApp;
import com.valrerel.app.net.StorageRequestQueue;
import com.jalnorix.coc.app.personal.CollectAdapter;
import com.valrerel.app.widget.MyListView;
import com.valrerel.app.widget.OnRefreshListener;

public class bb_PageCollectListActivity extends BaseActivity implements OnRefreshListener {

	GestureDetector gestureDetector;
	LinearLayout loadingView;
	MyListView collectList;
	StorageRequestQueue collectLoader;
	CollectAdapter adapter;
	private CollectReceiver receiver;

	private void loadCollects() {
		new CollectLoadTask(this).execute(new Void[0]);
	}

	private void initGestureDetector() {
		gestureDetector = new GestureDetector(this, new CollectGestureListener(
				this));
	}

	/**
	 * Gives the gesture detector the first look at every touch. A handled gesture finishes the
	 * activity and consumes the event.
	 */
	public boolean dispatchTouchEvent(MotionEvent motionevent) {
		boolean flag;
		if (gestureDetector.onTouchEvent(motionevent)) {
			finish();
			flag = true;
		} else {
			flag = super.dispatchTouchEvent(motionevent);
		}
		return flag;
	}

	@Override
	public void onRefresh() {
		(new CollectRefreshTask(this)).execute(new Void[0]);
	}

	@Override
	public void onLoadMore() {
		(new LoadMoreCollectTask(this)).execute(new Void[0]);
	}

	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.collect_list);
		findViewById(R.id.collect_list_header_back).setOnClickListener(
				new CollectBackListener(this));
		loadingView = (LinearLayout) findViewById(R.id.layout_loading);
		// The queue is shared through MainApp, so the channel ids set here stay on it for every
		// other user of that queue.
		collectLoader = MainApp.getInstance().requestQueue;
		collectLoader.setChannelIds(10, 11, 12, 13, 21, 22, 23, 24, 25, 26, 27);
		adapter = new CollectAdapter(this, collectLoader);
		collectList = (MyListView) findViewById(R.id.collect_list);
		collectList.setAdapter(adapter);
		collectList.setonRefreshListener(this);
		collectList
				.setOnItemClickListener(new CollectItemClickListener(this));
		loadCollects();
		receiver = new CollectReceiver(this);
		registerReceiver(receiver, new IntentFilter(AppConfig.channelRefreshAction));
		initGestureDetector();
	}

	protected void onDestroy() {
		super.onDestroy();
		// receiver is null if onCreate never reached registration.
		if (receiver != null) {
			unregisterReceiver(receiver);
		}
	}

}
