/*
 * Home screen: shows an auto-flowing banner carousel, a title, a menu and a row of channel
 * entries. Tapping an entry opens the article list for that channel, or the handbook. onCreate
 * wires the views first, then fills the banner. A PagedLoader for the default news channel is
 * created last and is loaded by a background task.
 */
package com.jalnorix.bb.app;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrerel.app.BaseActivity;
import com.valrerel.app.json.ArticleInfo;
import com.valrerel.app.json.BannerInfo;
import com.valrerel.app.json.BannerJson;
import com.valrerel.app.json.ChannelInfo;
import com.valrerel.app.net.PagedLoader;
import com.jalnorix.bb.app.banner.BannerAdapter;
import com.jalnorix.bb.app.banner.BannerCache;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.lib.widget.ViewFlow;
import com.jalnorix.lib.widget.ViewFlowCircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class bb_PageHomeActivity extends BaseActivity implements View.OnClickListener {

	private static final String TAG = bb_PageHomeActivity.class.getSimpleName();
	private BannerJson bannerData;
	TextView titleView;
	private TextView bannerTitle;
	RelativeLayout bannerLayout;
	private ViewFlow viewFlow;
	ViewFlowCircleIndicator indicator;
	List<BannerInfo> banners = new ArrayList<BannerInfo>();
	private BannerAdapter bannerAdapter;
	int selectedIndex = 0;
	private ImageButton menuButton;
	bb_PageHomeActivity context;
	BannerCache bannerLoader;
	PagedLoader channelLoader;
	ArticleInfo currentArticle;
	GestureDetector gestureDetector;
	/**
	 * The callback, handler and runnable are built when the activity is constructed, and each
	 * keeps a reference to this activity.
	 */
	ResultCallback<BannerJson> bannerCallback = new BannerCallback(this);
	Handler handler = new HomeHandler(this);
	Runnable runnable = new HomeRunnable(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i(TAG, "onCreate");

		setContentView(R.layout.bb_page_home);

		// context must be set before initBanner, which looks its views up through it.
		context = this;

		bindChannelButtons();
		initGestureDetector();
		handleIntent();

		// menu
		menuButton = (ImageButton) findViewById(R.id.menu);
		menuButton.setOnClickListener(new MenuClickListener(this));

		// banner
		initBanner();
		// initBanner runs before this so that the adapter, ViewFlow and indicator exist when
		// loadBanners calls updateBanners.
		loadBanners();

		titleView = (TextView) findViewById(R.id.title);
		titleView.setOnClickListener(new TitleClickListener(this));

		initChannel();
	}

	private void loadBanners() {
		bannerLoader = new BannerCache(this);
		// When refresh returns data right away, its entries replace the list and are shown at
		// once; a null result leaves the empty list and the banner hidden.
		bannerData = bannerLoader.refresh(bannerCallback);
		if (bannerData != null) {
			banners = bannerData.entries;
			updateBanners();
		}
	}

	private void initBanner() {
		bannerLayout = (RelativeLayout) context.findViewById(R.id.banner);
		viewFlow = (ViewFlow) bannerLayout.findViewById(R.id.viewflow);
		indicator = (ViewFlowCircleIndicator) bannerLayout.findViewById(R.id.viewflowindic);
		bannerTitle = (TextView) bannerLayout.findViewById(R.id.banner_title);
		bannerAdapter = new BannerAdapter(this, banners, bannerTitle);
		viewFlow.setAdapter(bannerAdapter);
		// During onCreate, banners is still the empty initial list, so the side buffer is 0 and
		// the banner is hidden below until updateBanners shows it.
		viewFlow.setSideBuffer(banners.size());
		viewFlow.setFlowIndicator(indicator);
		viewFlow.setSelection(0);
		// Auto flow changes page every 5 * 1000 = 5000 ms.
		viewFlow.setTimeSpan(5 * 1000);
		viewFlow.startAutoFlow();

		if (banners.size() == 0) {
			bannerLayout.setVisibility(View.GONE);
		}
	}

	private void initChannel() {
		ChannelInfo channel = new ChannelInfo();
		// The default loader uses channel id 1 with the news URL, while the onClick entry for the
		// same URL uses id 10.
		channel.id = 1;

		channel.url = "http://www.gamesite.example/api/g/cat/?g=Boom%20Beach&id=最新资讯";
		channelLoader = new PagedLoader(this, channel);

		loadChannelsAsync();
	}

	final void loadArticlesAsync() {
		new LoadArticlesTask(this).execute();
	}

	private void loadChannelsAsync() {
		new LoadChannelsTask(this).execute();
	}

	private void initGestureDetector() {
		gestureDetector = new GestureDetector(this, new HomeGestureListener(this));
	}

	/**
	 * Refreshes the default channel only when its loader reports that a refresh is due, returning
	 * the refresh result; otherwise it returns false.
	 */
	public boolean canLoadMore() {
		if ((channelLoader.needsRefresh())) {
			return channelLoader.refresh();
		} else {
			return false;
		}
	}

	/**
	 * Visibility follows the list size. The side buffer, selection and indicator are reset so the
	 * carousel restarts at the first banner for the new count.
	 */
	final void updateBanners() {
		if (banners.size() == 0) {
			bannerLayout.setVisibility(View.GONE);
		} else {
			bannerLayout.setVisibility(View.VISIBLE);
		}

		bannerAdapter.setBanners(banners);
		viewFlow.setSideBuffer(banners.size());
		viewFlow.setSelection(0);
		indicator.remeasure();
	}

	void bindChannelButtons() {
		findViewById(R.id.SettingBtn).setOnClickListener(new HeaderClickListener(this));
		findViewById(R.id.home_sc).setOnClickListener(new HomeCollectClickListener(this));

		// every channel entry is handled by onClick
		LinearLayout container = (LinearLayout) findViewById(R.id.channelcontainer);
		// Every child of the channel container gets this activity as its listener, so a new entry
		// needs a case in onClick or its taps do nothing.
		int childCount = container.getChildCount();
		for (int i = 0; i < childCount; i++) {
			container.getChildAt(i).setOnClickListener(this);
		}

		findViewById(R.id.lt_ivBtn).setOnClickListener(new SectionClickListener(this));
	}

	@Override
	public void onPause() {
		super.onPause();
		Log.i(TAG, "onPause");
	}

	@Override
	public void onClick(View v) {
		String url = "";
		// channelTag is 100 unless the video channel sets it to 111. channelId stays 0 for the
		// handbook and for unknown views, so no list opens for them.
		int channelTag = 100;
		int channelId = 0;
		switch(v.getId()) {
		case R.id.channel_1:
			channelId = 10;
			url = "http://www.gamesite.example/api/g/cat/?g=Boom%20Beach&id=最新资讯";
			break;
		case R.id.channel_2:
			channelId = 11;
			url = "http://www.gamesite.example/api/g/cat/?g=Boom%20Beach&id=新手指南";
			break;
		case R.id.channel_3:
			channelId = 12;
			url = "http://www.gamesite.example/api/g/cat/?g=Boom%20Beach&id=进攻阵型";
			break;
		case R.id.channel_4:
			channelId = 13;
			url = "http://www.gamesite.example/api/g/cat/?g=Boom%20Beach&id=Boss战&list=video";
			channelTag = 111;
			break;
		case R.id.channel_hand_book:
			startActivity(new Intent(context, bb_PageHandBookActivity.class));
			break;
		default:
			break;
		}
		
		if (channelId > 0) {
			openArticleList(channelId, url, false, channelTag);
		}
	}
	
	/**
	 * This class's only caller passes isSearch as false; all four values travel to the list screen
	 * as intent extras.
	 */
	private void openArticleList(int channelId, String url, boolean isSearch, int channelTag) {
		Intent intent = new Intent(context, bb_ArticleListActivity.class);
		intent.putExtra("channel_id", channelId);
		intent.putExtra("channel_url", url);
		intent.putExtra("is_search", isSearch);
		intent.putExtra("channel_tag", channelTag);
		startActivity(intent);
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.i(TAG, "onResume");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.i(TAG, "onDestroy");
	}
}
