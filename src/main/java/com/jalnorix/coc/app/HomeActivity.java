/*
 * Splash screen that shows a loading animation and an ad image and starts HomeLoadTask. loadConfig
 * makes sure a local configuration exists, starts a background channel load when the network is
 * up, and copies the configuration into the MainApp singleton; startLoading runs LoadDataThread
 * with a HomeHandler.
 */
package com.jalnorix.coc.app;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valrerel.app.BaseActivity;
import com.valrerel.app.MainApp;
import com.valrerel.app.json.AdInfo;
import com.valrerel.app.json.BannerInfo;
import com.valrerel.app.net.BannerLoader;
import com.valrerel.app.net.PreloadTask;
import com.valrerel.app.widget.GifView;

import java.io.IOException;
import java.util.List;

public class HomeActivity extends BaseActivity {

	RelativeLayout splashLayout;

	GifView splashGif;

	ImageView adImage;

	BannerLoader bannerLoader;

	List<BannerInfo> banners;

	AdInfo adInfo;

	/**
	 * 加载配置文件
	 *
	 * @return 网络是否可用
	 */
	final boolean loadConfig() {

		PreloadTask local = new PreloadTask(this);

		// 如果没有缓存数据
		if (!local.isCached()) {
			try {
				// 加载内置配置文件
				local.createCache();
			}
			catch (IOException e) {
				// A failure to create the cache is only printed; the method goes on to read
				// local.config regardless.
				e.printStackTrace();
			}
		}

		boolean isOnline = isNetworkAvailable();
		boolean hasUpdate = local.needsRefresh();

		if (isOnline) {
			// The thread runs in the background, so the values copied below come from local.config
			// as it stands now, not after the thread finishes.
			new ChannelLoadThread(this, local).start();
			// 如果本地配置文件未刷新
			if (!hasUpdate) {
				// 进入下次启动时刷新配置文件状态
				hasUpdate = local.needsRefresh();
			}
		}

		MainApp.getInstance().channels = local.config.pages;
		MainApp.getInstance().colors = local.config.bgcolors;
		MainApp.getInstance().indexImageSize = local.config.indeximgsize;
		MainApp.getInstance().listImageSize = local.config.listimgsize;
		MainApp.getInstance().searchUrl = local.config.search_url;
		MainApp.getInstance().familyTitle = local.config.family_title;
		MainApp.getInstance().families = local.config.family;

		return isOnline;
	}

	public void startLoading() {
		HomeHandler handler = new HomeHandler(this);
		new LoadDataThread(this, handler).start();
	}

	public boolean isNetworkAvailable() {
		ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo info = connectivity.getActiveNetworkInfo();

		// No active network, or a disconnected one, counts as offline; a roaming connection counts
		// as online just like any other.
		if (info == null || !info.isConnected())
			return false;

		// 网络正常时，获取是否处于漫游状态
		if (info.isRoaming())
			return true;

		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);

		splashLayout = (RelativeLayout) findViewById(R.id.main_view);
		splashGif = (GifView) findViewById(R.id.background_gif);
		splashGif.setMovieResource(R.drawable.start_loading);

		adImage = (ImageView) findViewById(R.id.iv_img_ad);
		adImage.setOnClickListener(new HomeBannerClickListener(this));

		MainApp.adjustImageSize(this, adImage, 0, 0);

		// The splash work runs in HomeLoadTask after the views and the ad click listener are
		// ready.
		new HomeLoadTask(this).execute();
	}

}
