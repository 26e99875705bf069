/*
 * Launch screen: on first run it hands over to the guide; otherwise it fetches a banner, plays a
 * 5-second fade-in on the splash view and later a fade-out whose listener moves on. The navigated
 * flag lets playFadeOut run once per trip and lets onResume replay it after the user returns.
 * goToHome opens HomeActivity and finishes this one.
 */
package com.jalnorix.coc.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.valrerel.app.MainApp;
import com.jalnorix.bbs.db.entity.TopicSlider;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.BannerDataResponse;
import com.jalnorix.coc.app.data.BannerCache;
import com.jalnorix.lib.common.PreferenceStore;

public class MainActivity extends Activity {

	Context context;

	boolean navigated = true;

	final void goToHome() {
		startActivity(
				new Intent(this, HomeActivity.class).putExtra("id", CocConfig.versionCode).putExtra("isShowHead",
						false));
		finish();
	}

	public void playFadeOut() {
		// The flag is cleared before the animation starts, so a second call does nothing. An alpha
		// of 1.0 to 1.0 changes nothing on screen and only gives MainAnimationListener a 500 ms
		// delay.
		if (navigated) {
			navigated = false;

			AlphaAnimation animation = new AlphaAnimation(1.0f, 1.0f);
			animation.setDuration(500);

			animation.setAnimationListener(new MainAnimationListener(this));

			// splashView is assigned in onCreate, so this must not be called before then.
			splashView.startAnimation(animation);
		}
	}

	ImageView splashImage;

	View splashView;

	TopicSlider topicSlider;

	BannerCache bannerLoader;

	ResultCallback<BannerDataResponse> bannerCallback = new BannerResponseCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A first run shows the guide, whose way out starts this activity again.
		if (PreferenceStore.getInstance(this).getBoolean("guide", true)) {
			startActivity(new Intent(this, GuideActivity.class));
			finish();
			return;
		}
		setContentView(R.layout.activity_main);

		CocConfig.initConfig();

		context = this;

		splashImage = (ImageView) findViewById(R.id.iv_img_ad);
		splashImage.setOnClickListener(new MainBannerClickListener(this));
		MainApp.adjustImageSize(this, splashImage, 0, 0);

		bannerLoader = new BannerCache(context);
		bannerLoader.fetchBanner(bannerCallback);

		splashView = findViewById(R.id.main_view);
		splashView.setOnClickListener(new MainPlayClickListener(this));

		AlphaAnimation animation = new AlphaAnimation(0.8F, 1.0F);
		animation.setDuration(5000L);

		animation.setAnimationListener(new SplashFadeInListener(this));
		splashView.startAnimation(animation);
	}

	@Override
	public void onResume() {
		super.onResume();

		if (!navigated) {
			navigated = true;
			playFadeOut();
		}
	}

}
