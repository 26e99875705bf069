/*
 * Callback handed a Context and a received Intent to act on.
 */
package com.jalnorix.bbs.http.callback;

import android.content.Context;
import android.content.Intent;

public interface IntentReceiver {
	public void onReceive(Context context,Intent intent);
}
