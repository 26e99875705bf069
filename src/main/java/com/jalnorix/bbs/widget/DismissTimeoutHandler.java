/*
 * Runs on the looper of the thread that built it and, when the loading timeout fires, closes the
 * loading dialog and shows a toast with the manager's stored message or a fixed fallback text.
 */
package com.jalnorix.bbs.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.jalnorix.lib.common.StringUtils;
import com.jalnorix.lib.common.UiUtils;

final class DismissTimeoutHandler extends Handler {
	final Context context;
	
	DismissTimeoutHandler(Context c) {
		context = c;
	}
	
	@Override public void handleMessage(Message message) {
		super.handleMessage(message);
		// dismiss clears the dialog, view and context but not message, so the stored text is still
		// there for the toast.
		LoadingDialogManager.dismiss();
        UiUtils.showShortToast(context, StringUtils.isEmpty(LoadingDialogManager.message) ? "操作超时" : LoadingDialogManager.message);
	}
}
