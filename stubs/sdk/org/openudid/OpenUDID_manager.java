package org.openudid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Plain stand-in for OpenUDID (not the real library), written from its callers: a random id made
 * once per install and kept in the app's preferences.
 */
public class OpenUDID_manager {
    private static final String PREFS = "openudid_prefs";
    private static final String KEY = "openudid";
    private static String openUDID;

    public static void sync(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        openUDID = prefs.getString(KEY, null);
        if (openUDID == null) {
            openUDID = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY, openUDID).commit();
        }
    }

    public static boolean isInitialized() {
        return openUDID != null;
    }

    public static String getOpenUDID() {
        return openUDID;
    }
}
