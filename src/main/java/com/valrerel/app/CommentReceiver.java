/*
 * Calls CommentActivity.submitComment for any broadcast it receives, but only once the activity's
 * comment data exists.
 */
package com.valrerel.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CommentReceiver extends BroadcastReceiver {
	final CommentActivity activity;

	public CommentReceiver(CommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (activity.commentData != null) {
			activity.submitComment();
		}
	}

}
