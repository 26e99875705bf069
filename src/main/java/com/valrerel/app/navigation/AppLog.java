/*
 * Writes log lines under one fixed tag; debug formats its arguments first, and error attaches the
 * throwable.
 */
package com.valrerel.app.navigation;

import android.util.Log;

public class AppLog {
	private static final String TAG = "valrerel";

	public static void debug(String format, Object... args) {
		Log.d(TAG, String.format(format, args));
	}

	public static void error(Throwable e) {
		Log.e(TAG, String.valueOf(e.getMessage()), e);
	}

	public static void logException(Exception e) {
		error(e);
	}
}
