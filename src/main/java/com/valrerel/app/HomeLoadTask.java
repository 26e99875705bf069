/*
 * Runs the home activity's config load in the background. On the UI thread it then builds the
 * config store from AppConfig.indexUrl, installs the center and settings fragments, starts loading
 * banners and keeps the splash up for five seconds. A failed load only shows a network toast, and
 * setup continues either way.
 */
package com.valrerel.app;

import android.os.AsyncTask;
import android.support.v4.app.FragmentTransaction;
import android.view.animation.AlphaAnimation;

import com.valrerel.app.navigation.AppConfig;
import com.valrerel.app.net.ConfigStore;

class HomeLoadTask extends AsyncTask<Void, Integer, Boolean> {
	final HomeActivity homeActivity;

	HomeLoadTask(HomeActivity homeActivity) {
		this.homeActivity = homeActivity;
	}

	protected Boolean loadInBackground(Void... params) {
		return this.homeActivity.loadConfig();
	}

	protected void onLoaded(Boolean result) {
		if (!result)
			this.homeActivity.showShortToast(this.homeActivity.getString(R.string.please_check_network));

		// 读取应用配置
		this.homeActivity.configStore = new ConfigStore(this.homeActivity, AppConfig.indexUrl);
		this.homeActivity.banners = this.homeActivity.configStore.getBanners();
		MainApp.getInstance().settingsStore = this.homeActivity.configStore;
		this.homeActivity.startupHelper = new CenterFragment();
		this.homeActivity.adUpdater = new SettingsFragment();
		// Both fragment replacements go into one transaction and are committed together.
		FragmentTransaction homeTransaction = this.homeActivity.getSupportFragmentManager().beginTransaction();
		homeTransaction.replace(R.id.right_frame, this.homeActivity.adUpdater);
		homeTransaction.replace(R.id.center_frame, this.homeActivity.startupHelper);
		homeTransaction.commit();
		// Started after the commit, so the fragments' views exist when the banners arrive.
		this.homeActivity.loadBanners();
		// An alpha change from 1.0 to 1.0 has no visible effect; the animation acts as a 5000 ms
		// timer whose end runs HomeLoadAnimationListener.
		AlphaAnimation homeAnimation = new AlphaAnimation(1.0f, 1.0f);
		homeAnimation.setDuration(5000L);
		homeAnimation.setAnimationListener(new HomeLoadAnimationListener(this));
		this.homeActivity.splashView.startAnimation(homeAnimation);
	}

	protected Boolean doInBackground(Void... params) {
		return loadInBackground(params);
	}

	protected void onPostExecute(Boolean result) {
		onLoaded(result);
	}
}
