/*
 * Starts the fade-out on click only while the main activity's navigated flag is true. A banner
 * click clears that flag.
 */
package com.jalnorix.coc.app;

import android.view.View;

class MainPlayClickListener implements View.OnClickListener {
	final MainActivity activity;

	MainPlayClickListener(final MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View view) {
		if (this.activity.navigated) {
			this.activity.playFadeOut();
		}
	}
}
