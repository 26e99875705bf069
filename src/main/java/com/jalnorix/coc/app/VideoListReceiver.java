/*
 * Updates the video list adapter when a broadcast arrives. A "position" extra selects that row,
 * and no extra redraws the whole list.
 */
package com.jalnorix.coc.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class VideoListReceiver extends BroadcastReceiver {

	final PageVideoListActivity activity;

	public VideoListReceiver(PageVideoListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		int position = intent.getIntExtra("position", -1);
		// Broadcasts that arrive before any adapter exists are ignored.
		if (activity.adapter != null) {
			if (position == -1) {
				activity.adapter.notifyDataSetChanged();
			} else {
				activity.adapter.setSelectedPosition(position);
			}
		}
	}

}
