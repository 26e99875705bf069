package com.valrerel.app.navigation;

import android.app.Activity;

public class ExitUtils {
	/**
	 * Closes every screen of the task that the activity belongs to.
	 */
	public static void exitApp(Activity activity) {
		activity.moveTaskToBack(true);
		activity.finish();
	}
}
