/*
 * Opens the main activity's topic slider through LinkRouter on click, ignoring clicks while no
 * slider is set. It first clears the navigated flag that MainPlayClickListener checks.
 */
package com.jalnorix.coc.app;

import android.view.View;

import com.valrerel.app.navigation.LinkRouter;

class MainBannerClickListener implements View.OnClickListener {
	final MainActivity activity;

	MainBannerClickListener(final MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View view) {
		if (this.activity.topicSlider == null) {
			return;
		}

		this.activity.navigated = false;
		LinkRouter.openSlider(this.activity.context, this.activity.topicSlider, false);
	}
}
