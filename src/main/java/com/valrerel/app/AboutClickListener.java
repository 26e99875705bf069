/*
 * Opens PageAboutActivity from the settings fragment on each click, using the fragment's host
 * activity as the intent's context.
 */
package com.valrerel.app;

import android.content.Intent;
import android.view.View;

import com.jalnorix.coc.app.PageAboutActivity;

class AboutClickListener implements View.OnClickListener {

	final SettingsFragment fragment;

	AboutClickListener(SettingsFragment fragment) {
		this.fragment = fragment;
	}

	public void onClick(View v) {
		this.fragment.startActivity(new Intent(this.fragment.getActivity(), PageAboutActivity.class));
	}
}
