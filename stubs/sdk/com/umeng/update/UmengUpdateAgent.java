package com.umeng.update;

import android.content.Context;

/**
 * Plain stand-in for umeng's update check (not the real library): no update service here, so
 * there is never an update.
 */
public class UmengUpdateAgent {
    public static void setDefault() {
    }

    public static void update(Context context) {
    }
}
