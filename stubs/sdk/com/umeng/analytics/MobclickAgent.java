package com.umeng.analytics;

import android.content.Context;

/**
 * Plain stand-in for umeng analytics (not the real library): nothing is sent anywhere.
 */
public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
