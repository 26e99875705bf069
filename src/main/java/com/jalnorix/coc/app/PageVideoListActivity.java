package com.jalnorix.coc.app;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;

import com.valrerel.app.BaseActivity;
import com.valrerel.app.json.ChannelInfo;
import com.valrerel.app.net.PagedLoader;
import com.valrerel.app.widget.MyListView;
import com.valrerel.app.widget.RefreshListener;

/**
 * Video list with three channel tabs (11 to 13). Pull down refreshes, the list's end loads the
 * next page.
 */
public class PageVideoListActivity extends BaseActivity implements RefreshListener {

	Context context;

	PagedLoader channelLoader;

	VideoArticleListAdapter adapter;

	MyListView listView;

	/**
	 * The tab buttons in their order on screen; VideoCategoryClickListener restyles each of them.
	 */
	int[] tabButtonIds = { R.id.bu_pageHome_channel_video, R.id.bu_pageHome_channel_company,
			R.id.bu_pageHome_channel_manual };

	int selectedTab;

	private VideoListReceiver receiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_videolist);

		context = this;

		findViewById(R.id.video_back).setOnClickListener(new VideoListBackClickListener(this));

		listView = (MyListView) findViewById(R.id.video_listview);
		listView.setonRefreshListener(this);
		listView.setOnItemClickListener(new VideoListItemClickListener(this));

		VideoCategoryClickListener tabListener = new VideoCategoryClickListener(this);
		for (int id : tabButtonIds) {
			findViewById(id).setOnClickListener(tabListener);
		}
		// The first tab's click builds its loader and adapter and loads it.
		findViewById(tabButtonIds[0]).performClick();

		receiver = new VideoListReceiver(this);
		registerReceiver(receiver, new IntentFilter(CocConfig.channelRefreshAction));
	}

	/**
	 * Loads the first page of the current channel.
	 */
	final void loadVideos() {
		new VideoListRefreshTask(this).execute();
	}

	/**
	 * Runs after the first page shows: refreshes the channel in the background when it is due.
	 */
	final void loadHeader() {
		new VideoListLoadMoreTask(this).execute();
	}

	/**
	 * Refreshes the channel when the loader asks for it. Returns false when no refresh was needed.
	 */
	public boolean hasChannelData() {
		if (channelLoader.needsRefresh()) {
			return channelLoader.refresh();
		}
		return false;
	}

	@Override
	public void onRefresh() {
		new VideoListPageTask(this).execute();
	}

	@Override
	public void onLoadMore() {
		new VideoListStatusTask(this).execute();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
	}
}
