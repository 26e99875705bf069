/*
 * Forwards each broadcast it receives to the IntentReceiver given at construction, and ignores
 * broadcasts when that listener is null.
 */
package com.jalnorix.lib.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalnorix.bbs.http.callback.IntentReceiver;

public class MessageReceiver extends BroadcastReceiver {
	private IntentReceiver listener;
	
	public MessageReceiver(IntentReceiver listener) {
		this.listener = listener;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (listener != null) {
			listener.onReceive(context, intent);
		}
	}
}
