/*
 * Process-wide application object that holds the default SharedPreferences, the user's Setting and
 * the cached FullUser, and exposes itself through a static instance. onCreate sets instance and
 * prefs before anything else, because every get and put helper reads prefs. It then resets the
 * first-run flags after an upgrade and loads the setting and the user from JSON strings kept in
 * preferences. Until onCreate has run, getInstance returns null.
 */
package com.talnelin.heartstoneyp.app;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import com.lidroid.xutils.DbUtils;
import com.talnelin.heartstoneyp.bean.FullUser;
import com.talnelin.heartstoneyp.bean.Setting;
import com.talnelin.heartstoneyp.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.cookie.Cookie;

public class TalnelinApplication extends Application {

	private static TalnelinApplication instance = null;
	private SharedPreferences prefs;
	private Setting setting;
	private FullUser fullUser;

	public static ArrayList<Activity> activities = new ArrayList<Activity>();

	public static boolean ready = false;
	
	public static List<String> keyList;
	
	public static List<String> getKeyList() {
		return keyList;
	}
	
	public static TalnelinApplication getInstance() {
		return instance;
	}

	private void initDatabase() {
		DbUtils.DaoConfig dbHelper = new DbUtils.DaoConfig(this);
		dbHelper.setDbName("talnelin.db");
		dbHelper.setDbVersion(1);
		// A missing versionCode reads as 0, so a fresh install counts as an upgrade and both
		// first-run flags are reset.
		int last = getInt("versionCode", 0);
		try {
			int current = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
			if (current > last) {
				putInt("firstHome", 0);
				putInt("firstSpecial", 0);
				// Stored after the resets, so they happen once for each new version.
				putInt("versionCode", current);
			}
		} catch (PackageManager.NameNotFoundException e) {
		}
	}

	public int getInt(String key, int defValue) {
		return prefs.getInt(key, defValue);
	}

	public String getString(String key, String defValue) {
		return prefs.getString(key, defValue);
	}
	
	public List<Cookie> getCookies() {
		return cookies;
	}

	public final void putInt(String key, int value) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(key, value);
		// commit writes to storage synchronously and blocks until the write is done.
		editor.commit();
	}

	public final void putString(String key, String value) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key, value);
		editor.commit();
	}

	public Setting getSetting() {
		return setting;
	}
	public final boolean isReady() {
		return ready;
	}

	List<Cookie> cookies;
	
	public final void loadSetting() {
		setting = JsonUtil.fromJson(getString("setting", null), Setting.class);
		// When no usable setting comes back, a default Setting is created and written back, so the
		// next start finds it.
		if (setting == null) {
			setting = new Setting();
			saveSetting();
		}
	}
	
	public final void loadFullUser() {
		fullUser = FullUser.fromJson(getString("fullUser", null));
	}

	public final void initNotification() {
		if (!isReady()) {
		}
	}

	public final void saveSetting() {
		putString("setting", JsonUtil.toJson(setting));
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		initDatabase();
		loadSetting();
		loadFullUser();
		if (setting.isNotification()) {
			initNotification();
		}
	}
}
