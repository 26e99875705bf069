/*
 * Wraps the app's default SharedPreferences behind a lazily created singleton; the first Context
 * passed to getInstance picks the preferences, and getInstance ignores the contexts of later
 * calls.
 */
package com.jalnorix.lib.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceStore
{
  private static SharedPreferences prefs;
  private static PreferenceStore instance;

  public PreferenceStore(Context context)
  {
    // prefs is static, so every constructor call replaces the preferences used by all callers.
    prefs = PreferenceManager.getDefaultSharedPreferences(context);
  }

  public static PreferenceStore getInstance(Context context)
  {
    if (instance == null)
      instance = new PreferenceStore(context);
    return instance;
  }

  protected SharedPreferences getPrefs()
  {
    return prefs;
  }

  public String getString(String key, String defVal)
  {
    return getPrefs().getString(key, defVal);
  }

  public boolean getBoolean(String key, boolean defVal)
  {
    return getPrefs().getBoolean(key, defVal);
  }

  public boolean putString(String key, String value)
  {
    // commit writes synchronously and returns whether the write succeeded.
    return getPrefs().edit().putString(key, value).commit();
  }

  public boolean putBoolean(String key, boolean value)
  {
    return getPrefs().edit().putBoolean(key, value).commit();
  }
}
