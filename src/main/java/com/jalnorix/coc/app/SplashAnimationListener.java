/*
 * When the splash hold animation ends, hides the splash layout and asks the app ImageLoader to
 * load into the ad image. It then opens PageHomeActivity and finishes the home activity. It
 * reaches that activity through the HomeLoadTask that created it.
 */
package com.jalnorix.coc.app;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;

import com.valrerel.app.net.ImageLoader;

class SplashAnimationListener implements Animation.AnimationListener {
	final HomeLoadTask task;

	SplashAnimationListener(final HomeLoadTask task) {
		this.task = task;
	}

	@Override
	public void onAnimationEnd(Animation animation) {//加载PageHomeActivity后关闭当前activity
		this.task.activity.splashLayout.setVisibility(View.GONE);
		ImageLoader.getInstance(this.task.activity).load(null,this.task.activity.adImage);
		this.task.activity.startActivity(new Intent(this.task.activity, PageHomeActivity.class));
		this.task.activity.finish();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}
}
