/*
 * Reacts to channel-refresh broadcasts for the personal list. A "position" extra of -1, or no
 * extra, only redraws the rows; any other value goes to the adapter's setSelectedPosition. Nothing
 * happens before the adapter exists.
 */
package com.jalnorix.coc.app.personal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PersonalChangeReceiver extends BroadcastReceiver {
	final PersonalCenterActivity activity;

	public PersonalChangeReceiver(PersonalCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		int position = intent.getIntExtra("position", -1);
		if (activity.adapter != null) {
			if (-1 == position) {
				activity.adapter.notifyDataSetChanged();
			} else {
				activity.adapter.setSelectedPosition(position);
			}
		}
	}

}
