package com.jalnorix.bb.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CollectReceiver extends BroadcastReceiver {

	final bb_PageCollectListActivity activity;

	public CollectReceiver(bb_PageCollectListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// A missing "position" extra redraws the list; any other value selects that row.
		int position = intent.getIntExtra("position", -1);
		if (null != activity.adapter) {
			if (-1 == position) {
				activity.adapter.notifyDataSetChanged();
			} else {
				activity.adapter.setSelectedPosition(position);
			}
		}
	}
}
