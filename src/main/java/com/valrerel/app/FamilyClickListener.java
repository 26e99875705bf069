/*
 * Opens FamilyActivity from the settings fragment on each click, with the fragment's host activity
 * as the intent's context.
 */
package com.valrerel.app;

import android.content.Intent;
import android.view.View;

class FamilyClickListener implements View.OnClickListener {
	final SettingsFragment fragment;

	FamilyClickListener(SettingsFragment fragment) {
		this.fragment = fragment;
	}

	public void onClick(View view) {
		this.fragment.startActivity(new Intent(this.fragment.getActivity(), FamilyActivity.class));
	}
}
