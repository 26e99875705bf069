/*
 * Loads the home config in the background, then sets up banners and a one-second splash hold on
 * the UI thread. A failed load only shows a toast. The banner loader, banners and startLoading
 * still run either way, and the loader is also stored as the app-wide settingsStore.
 */
package com.jalnorix.coc.app;

import android.os.AsyncTask;
import android.view.animation.AlphaAnimation;

import com.valrerel.app.MainApp;
import com.valrerel.app.net.BannerLoader;
import com.jalnorix.bbs.common.UrlRouter;

class HomeLoadTask extends AsyncTask<Void, Void, Boolean> {
	final HomeActivity activity;

	HomeLoadTask(final HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Boolean doInBackground(Void... params) {//加载业务数据
		return this.activity.loadConfig();
	}

	@Override
	protected void onPostExecute(Boolean result) {//当加载业务完成后的操作
		if (!result) {
			UrlRouter.showToast(this.activity, this.activity.getString(R.string.app_connect_error));
		}

		this.activity.bannerLoader = new BannerLoader(this.activity,"http://www.gameportal.example/api/g/index/?g=coc");
		this.activity.banners = this.activity.bannerLoader.loadBanners();
		this.activity.startLoading();
		MainApp.getInstance().settingsStore = this.activity.bannerLoader;

		// An alpha change from 1 to 1 has no visible effect. It serves as a 1000 ms timer whose
		// end, through SplashAnimationListener, leaves the splash.
		AlphaAnimation alphaAni = new AlphaAnimation(1f, 1f);
		alphaAni.setDuration(1000);
		alphaAni.setAnimationListener(new SplashAnimationListener(this));
		this.activity.splashLayout.startAnimation(alphaAni);
	}
}
