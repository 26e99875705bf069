package com.jalnorix.coc.app;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.TextView;

import com.valrerel.app.BaseActivity;
import com.valrerel.app.json.ArticleInfo;
import com.valrerel.app.json.ChannelInfo;
import com.valrerel.app.net.PagedLoader;
import com.jalnorix.bbs.db.entity.TopicSlider;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.BannerDataResponse;
import com.jalnorix.bbs.ui.BbsActivity;
import com.jalnorix.coc.app.data.BannerCache;
import com.jalnorix.coc.app.find.FindHomeActivity;
import com.jalnorix.coc.app.gamehelp.GameHelpHomeActivity;
import com.jalnorix.coc.app.gamevideo.GameVideoActivity;
import com.jalnorix.coc.app.personal.PersonalCenterActivity;
import com.jalnorix.coc.app.strategy.GameStrategyActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen: the banner from the helper API, a ticker that cycles the channel's articles every
 * 6 s, and the buttons to every section. The section buttons without a listener class of their own
 * are handled by onClick.
 */
public class PageHomeActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Read by LoginReceiver, which changes its image once the user has logged in.
	 */
	public static View loginButton;

	PageHomeActivity activity;

	PagedLoader channelLoader;

	ArticleInfo article;

	int currentIndex = 0;

	Handler handler = new BannerHandler(this);

	Runnable slideRunnable = new BannerTickRunnable(this);

	TextView moreText;

	List<TopicSlider> sliders = new ArrayList<TopicSlider>();

	BannerCache bannerLoader;

	TopicSliderAdapter bannerAdapter;

	View bannerLayout;

	GestureDetector gestureDetector;

	ResultCallback<BannerDataResponse> bannerCallback = new BannerCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_home);

		activity = this;

		gestureDetector = new GestureDetector(this, new FlingGestureListener(this));
		findViewById(R.id.home_scroll).setOnTouchListener(new NoOpTouchListener(this));

		// banner
		bannerLayout = findViewById(R.id.home_banner);
		bannerAdapter = new TopicSliderAdapter(this, sliders, (TextView) findViewById(R.id.home_banner_title));
		((Gallery) findViewById(R.id.home_banner_gallery)).setAdapter(bannerAdapter);
		bannerLayout.setVisibility(View.GONE);
		bannerLoader = new BannerCache(this);
		// The cached answer shows at once; bannerCallback shows the fresh one.
		BannerDataResponse cached = bannerLoader.fetchBanner(bannerCallback);
		if (cached != null && cached.Sliders != null) {
			sliders = cached.Sliders;
			refreshBanners();
		}

		// ticker
		moreText = (TextView) findViewById(R.id.home_txt_news);
		moreText.setOnClickListener(new ArticleClickListener(this));

		loginButton = findViewById(R.id.home_head_login);
		findViewById(R.id.home_setting).setOnClickListener(new SettingClickListener(this));
		findViewById(R.id.home_bb).setOnClickListener(new BbMainClickListener(this));
		findViewById(R.id.home_head_user).setOnClickListener(new CenterHomeClickListener(this));
		findViewById(R.id.home_mall).setOnClickListener(new OpenActivityClickListener(this));
		int[] sections = { R.id.home_head_login, R.id.home_strategy, R.id.home_starter, R.id.home_video,
				R.id.home_video_list, R.id.home_zxgl, R.id.home_tools, R.id.home_handbook_1, R.id.home_handbook_2,
				R.id.home_handbook_3, R.id.home_find, R.id.home_luntan };
		for (int id : sections) {
			findViewById(id).setOnClickListener(this);
		}

		ChannelInfo channel = new ChannelInfo();
		channel.id = 100;
		channel.url = "http://www.portal.example/api/g/cat/?g=coc&id=资讯动态&v=2";
		channelLoader = new PagedLoader(this, channel);
		new HomeDataLoadTask(this).execute();
	}

	/**
	 * Refreshes the channel when the loader asks for it, off the main thread. Returns false when
	 * no refresh was needed.
	 */
	public boolean hasChannelData() {
		if (channelLoader.needsRefresh()) {
			return channelLoader.refresh();
		}
		return false;
	}

	/**
	 * Shows the first article and starts the ticker, which needs at least one article.
	 */
	final void loadGameData() {
		if (channelLoader.getCount() > 0) {
			article = channelLoader.getArticle(0);
			moreText.setText(article.title);
			moreText.setTag(article);
			new BannerStartTask(this).execute();
		}
	}

	/**
	 * Call after replacing sliders; an empty list hides the banner.
	 */
	final void refreshBanners() {
		bannerLayout.setVisibility(sliders == null || sliders.size() == 0 ? View.GONE : View.VISIBLE);
		bannerAdapter.setTopics(sliders);
		bannerAdapter.notifyDataSetChanged();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.home_head_login:
			intent = new Intent(this, PersonalCenterActivity.class);
			break;
		case R.id.home_strategy:
			intent = new Intent(this, GameStrategyActivity.class);
			break;
		// The starter guide channel (21) is the list that shows the category tabs.
		case R.id.home_starter:
			intent = new Intent(this, PageArticleListActivity.class).putExtra("channel_id", 21)
					.putExtra("channel_name", getString(R.string.category_starter_guide))
					.putExtra("channel_url", "http://www.portal.example/api/g/cat/?g=coc&id=新手指南&v=2");
			break;
		case R.id.home_video:
			intent = new Intent(this, GameVideoActivity.class);
			break;
		case R.id.home_video_list:
			intent = new Intent(this, PageVideoListActivity.class);
			break;
		case R.id.home_zxgl:
			intent = new Intent(this, PageZxglActivity.class);
			break;
		case R.id.home_tools:
			intent = new Intent(this, GameHelpHomeActivity.class);
			break;
		// The three handbooks are the asset books 1 to 3 of PageHandBookActivity.
		case R.id.home_handbook_1:
			intent = new Intent(this, PageHandBookActivity.class).putExtra("handbook", 1);
			break;
		case R.id.home_handbook_2:
			intent = new Intent(this, PageHandBookActivity.class).putExtra("handbook", 2);
			break;
		case R.id.home_handbook_3:
			intent = new Intent(this, PageHandBookActivity.class).putExtra("handbook", 3);
			break;
		case R.id.home_find:
			intent = new Intent(this, FindHomeActivity.class);
			break;
		case R.id.home_luntan:
			intent = new Intent(this, BbsActivity.class);
			break;
		}
		if (intent != null) {
			startActivity(intent);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the ticker, which would otherwise keep this activity alive.
		handler.removeCallbacks(slideRunnable);
	}
}
