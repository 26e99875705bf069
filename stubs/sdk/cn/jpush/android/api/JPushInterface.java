package cn.jpush.android.api;

import android.content.Context;

/**
 * Plain stand-in for the JPush SDK (not the real library): no push service here, the calls only
 * record their state.
 */
public class JPushInterface {
    public static boolean debugMode;
    public static boolean initialized;
    public static boolean resumed;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialized = true;
    }

    public static void onResume(Context context) {
        resumed = true;
    }

    public static void onPause(Context context) {
        resumed = false;
    }
}
