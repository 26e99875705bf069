/*
 * Keeps one shared loading dialog in static fields and shows it with a message, a fallback string
 * or a separate title. Every show call goes through showInternal, which creates the dialog on
 * first use, sets its text, starts a 30-second Timer whose TimeoutTask posts to a
 * DismissTimeoutHandler, shows the dialog and applies cancelability. dismiss tears all of this
 * state down and is also run by the dismiss listener and the timeout handler. Any exception while
 * showing falls back to dismiss.
 */
package com.jalnorix.bbs.widget;

import android.content.Context;
import android.widget.TextView;

import com.jalnorix.bbs.R;
import com.jalnorix.lib.common.StringUtils;

import java.util.Timer;

public class LoadingDialogManager {
	static LoadingDialog dialog;
	private static Context context;
	private static Timer timeoutTimer;
	static TextView messageView;
	static String message;
	private static boolean cancelable = true;

	public static void dismiss() {
		if (dialog != null) {
			try {
				dialog.dismiss();
			} catch (Exception e) {

			}
		}
		// These are cleared even if dialog.dismiss threw, so the next show builds a fresh dialog.
		dialog = null;
		messageView = null;
		context = null;
		if (timeoutTimer != null) {
			timeoutTimer.cancel();
			timeoutTimer = null;
		}
	}

	public static void show(Context c) {
		showInternal(c, "", cancelable);
	}

	public static void showResource(Context c, int res) {
		showInternal(c, c.getString(res), cancelable);
	}

	public static void showMessage(Context c, String msg) {
		showInternal(c, msg, cancelable);
	}

	/**
	 * msg goes into the static message used by the timeout toast, while title becomes the text
	 * shown in the dialog.
	 */
	public static void showWithTitle(Context c, String title, String msg, boolean cancelable) {
		message = msg;
		showInternal(c, title, cancelable);
	}

	public static void showInternal(Context c, String msg, boolean cancelable) {
		context = c;
		try {
			if (dialog == null) {
				dialog = new LoadingDialog(c);
			} else {
				// Reusing a dialog cancels the running timer, so the timeout restarts from this
				// call.
				if (timeoutTimer != null) {
					timeoutTimer.cancel();
					timeoutTimer = null;
				}
			}

			if (!StringUtils.isEmpty(msg)) {
				messageView.setText(msg);
			} else {
				// When isEmpty reports true, the R.string.later resource is shown instead.
				messageView.setText(c.getString(R.string.later));
			}
			DismissTimeoutHandler timeoutHandler = new DismissTimeoutHandler(c);
			if(timeoutTimer == null) {
				timeoutTimer = new java.util.Timer();
				// 30000 ms is 30 seconds; the task is scheduled to run once.
				timeoutTimer.schedule(new TimeoutTask(timeoutHandler), 30000);
			}
			dialog.show();
			// Called after show because setCancelable acts only on a dialog that is showing.
			setCancelable(cancelable);
		} catch (Exception e) {
			dismiss();
			
		}
	}
	
	public static void showCancelable(Context c, boolean cancelable) {
		showInternal(c, "", cancelable);
	}

	public static void setCancelable(boolean cancelable) {
		if (dialog != null && dialog.isShowing()) {
			dialog.setDismissible(cancelable);
			// The listener resets the manager's state however the dialog closes, for example by
			// the back key or an outside touch when cancelable.
			dialog.setOnDismissListener(new LoadingDismissListener());
		}
	}
}
