/*
 * Handles the enter button on the last guide page. It clears the "guide" preference flag, starts
 * MainActivity and finishes the guide activity, then sets the slide-in transition.
 * overridePendingTransition comes after startActivity and finish, the point at which Android
 * applies it.
 */
package com.jalnorix.coc.app;

import android.content.Intent;
import android.view.View;

import com.jalnorix.lib.common.PreferenceStore;

class GuideEnterListener implements View.OnClickListener {
	final GuidePagerAdapter adapter;

	GuideEnterListener(final GuidePagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		PreferenceStore.getInstance(this.adapter.activity).putBoolean("guide", false);
		Intent intent = new Intent(this.adapter.activity, MainActivity.class);
		this.adapter.activity.startActivity(intent);
		this.adapter.activity.finish();
		
		this.adapter.activity.overridePendingTransition(R.anim.common_slide_right_in,
				R.anim.common_stable);
	}
}
