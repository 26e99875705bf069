/*
 * Opens ShareToActivity in follow mode and passes the stored url as the create_screen_name extra.
 */
package com.valrerel.app;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class FamilyShareListener implements OnClickListener {
	final FamilyActivity activity;
	/**
	 * Set at construction and read on each click.
	 */
	String url;

	FamilyShareListener(FamilyActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(v.getContext(), ShareToActivity.class);
		intent.putExtra("share_type", ShareToActivity.TYPE_FOLLOW);
		intent.putExtra("create_screen_name", url);
		activity.startActivity(intent);
	}
}
