/*
 * On click, casts the fragment's stored activity to BaseActivity and calls its openFeedback
 * method.
 */
package com.valrerel.app;

import android.view.View;

class FeedbackClickListener implements View.OnClickListener {

	final SettingsFragment fragment;

	FeedbackClickListener(SettingsFragment fragment) {
		this.fragment = fragment;
	}

	public void onClick(View view) {
		((BaseActivity)fragment.activity).openFeedback();
	}
}
