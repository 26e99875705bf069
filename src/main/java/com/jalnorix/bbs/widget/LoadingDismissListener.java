/*
 * When the loading dialog closes by any route, resets the manager's static state and cancels its
 * timer.
 */
package com.jalnorix.bbs.widget;

import android.content.DialogInterface;

final class LoadingDismissListener implements DialogInterface.OnDismissListener {
	@Override public void onDismiss(DialogInterface dialog) {
		LoadingDialogManager.dismiss();
	}
}
