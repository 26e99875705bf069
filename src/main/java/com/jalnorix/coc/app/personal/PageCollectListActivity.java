/*
 * Shows the collect list. The app-wide requestQueue gets a fixed set of channel ids,
 * LoadCollectTask loads it, and CollectAdapter displays it. Pull-to-refresh only ends the refresh
 * state, and load-more fetches further items. A channel-refresh broadcast redraws the list or
 * highlights a row, and a fling that SwipeBackListener accepts closes the screen.
 */
package com.jalnorix.coc.app.personal;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.valrerel.app.BaseActivity;
import com.valrerel.app.MainApp;
import com.valrerel.app.net.StorageRequestQueue;
import com.valrerel.app.widget.MyListView;
import com.valrerel.app.widget.OnRefreshListener;
import com.jalnorix.coc.app.CocConfig;
import com.jalnorix.coc.app.R;

public class PageCollectListActivity extends BaseActivity implements OnRefreshListener {
	StorageRequestQueue collectData;
	MyListView listView;
	GestureDetector gestureDetector;
	LinearLayout loadingView;

	CollectAdapter adapter;
	private CollectChangeReceiver changeReceiver;

	@Override
	protected void onCreate(Bundle b) {
		super.onCreate(b);
		setContentView(R.layout.activity_personal_collect);

		loadingView = (LinearLayout) findViewById(R.id.article_list_loadview);

		// This is the same object that CollectItemHolder puts back into MainApp before opening an
		// article.
		collectData = MainApp.getInstance().requestQueue;
		collectData.setChannelIds(1, 11, 12, 13, 14, 15, 16, 17, 18, 21, 22, 23, 3, 51, 52, 10101);

		adapter = new CollectAdapter(this, collectData);
		listView = (MyListView) findViewById(R.id.favorite_listview);
		listView.setAdapter(adapter);
		listView.setonRefreshListener(this);
		listView.setOnItemClickListener(new CollectItemClickListener(this));
		findViewById(R.id.buttonBack).setOnClickListener(new CollectBackClickListener(this));

		// Runs after the adapter and the list are set, because the task's onPostExecute touches
		// both.
		loadData();

		changeReceiver = new CollectChangeReceiver(this);
		IntentFilter intentFilter = new IntentFilter(CocConfig.channelRefreshAction);
		registerReceiver(changeReceiver, intentFilter);

		initGesture();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (changeReceiver != null) {
			unregisterReceiver(changeReceiver);
		}
	}

	private void loadData() {
		new LoadCollectTask(this).execute();
	}

	private void initGesture() {
		gestureDetector = new GestureDetector(this, new SwipeBackListener(this));
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Every touch reaches the detector first. When SwipeBackListener accepts a fling, the
		// screen finishes and the event goes no further.
		if (gestureDetector.onTouchEvent(ev)) {
			this.finish();
			return true;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void onRefresh() {
		// No data is reloaded; the task only ends the refresh state.
		new RefreshCompleteTask(this).execute();
	}

	@Override
	public void onLoadMore() {
		new LoadMoreCollectTask(this).execute();
	}
}
