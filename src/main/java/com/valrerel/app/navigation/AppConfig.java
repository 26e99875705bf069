/*
 * Holds app-wide settings: server endpoints, storage directory names and action identifiers, all
 * built once in a static initializer, plus a thin wrapper over the default SharedPreferences. The
 * static fields are ready as soon as the class loads. getInstance creates one shared wrapper on
 * first use, and its constructor needs MainApp's application context, so the wrapper must not be
 * requested before that context exists. Reads return the caller's default when a key is absent,
 * and writes commit synchronously and report success.
 */
package com.valrerel.app.navigation;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.valrerel.app.MainApp;

public class AppConfig {

	/**
	 * The lazily created shared wrapper that getInstance returns.
	 */
	private static AppConfig instance;
	public static String helpersUrl;
	public static String baseUrl;
	public static String boxUrl;
	public static String likeUrl;
	public static String unlikeUrl;
	public static String familyUrl;
	public static String indexUrl;
	public static String searchUrl;
	public static String hotArticlesUrl;
	public static String newsUrl;
	public static String gameDataUrl;
	public static String beginnerGuideUrl;
	public static String advancedGuideUrl;
	public static String warriorGuideUrl;
	public static String mageGuideUrl;
	public static String assassinGuideUrl;
	public static String archerGuideUrl;
	public static String pveTipsUrl;
	public static String pvpTipsUrl;
	public static String siteName;
	public static String productName;
	public static String helpersDirName;
	public static String host;
	public static String downloadDirName;
	public static String pictureDirName;
	public static String portraitDirName;
	public static String shareDirName;
	public static String creditsHtml;
	public static String channelRefreshAction;
	public static String commentRefreshAction;
	public static String articleRefreshAction;
	public static String articleHotRefreshAction;
	public static String favoriteRefreshAction;
	public static String openLoginAction;
	public static String emptyString = "";
	public static String videoParserUrl;

	static {
		// Runs once at class load. Order matters here because the later URLs and directory names
		// concatenate baseUrl, productName and helpersDirName, so those are assigned first.
		siteName = "PlayHub";
		productName = "wzzj";
		helpersUrl = "http://www.playhub.example/api/l/helpers/";
		baseUrl = "http://www.playhub.example/";
		boxUrl = baseUrl + "box/";
		// Templates with a %d placeholder for an item id, meant for String.format; formatting with
		// 42 ends the query in id=42&like=1, and the unlike form ends in id=42&like=0.
		likeUrl = baseUrl + "api/l/like/?id=%d&like=1";
		unlikeUrl = baseUrl + "api/l/like/?id=%d&like=0";
		familyUrl = baseUrl + "family";
		indexUrl = baseUrl + "api/" + productName + "/index/?screen=portrait";
		searchUrl = baseUrl + "api/" + productName + "/search/?q=";
		// Each category URL is the shared prefix baseUrl + "api/" + productName + "/cat/?id="
		// followed by the raw category name as the id value.
		hotArticlesUrl = baseUrl + "api/" + productName + "/cat/?id=热门文章";
		newsUrl = baseUrl + "api/" + productName + "/cat/?id=资讯动态";
		gameDataUrl = baseUrl + "api/" + productName + "/cat/?id=游戏资料";
		beginnerGuideUrl = baseUrl + "api/" + productName + "/cat/?id=新手攻略";
		advancedGuideUrl = baseUrl + "api/" + productName + "/cat/?id=高玩攻略";
		warriorGuideUrl = baseUrl + "api/" + productName + "/cat/?id=战士攻略";
		mageGuideUrl = baseUrl + "api/" + productName + "/cat/?id=法师攻略";
		assassinGuideUrl = baseUrl + "api/" + productName + "/cat/?id=刺客攻略";
		archerGuideUrl = baseUrl + "api/" + productName + "/cat/?id=弓箭手攻略";
		pveTipsUrl = baseUrl + "api/" + productName + "/cat/?id=PVE要点";
		pvpTipsUrl = baseUrl + "api/" + productName + "/cat/?id=PVP要点";
		host = productName + ".playhub.example";
		helpersDirName = "playhub_helpers/" + productName;
		downloadDirName = "playhub_helpers/download";
		pictureDirName = "playhub_helpers/picture";
		portraitDirName = "playhub_helpers/portrait";
		// Nested under helpersDirName, so the share folder sits inside the product's own helpers
		// folder rather than beside the download, picture and portrait folders.
		shareDirName = helpersDirName + "/share";
		creditsHtml = "鸣谢: <a href='http://www.umeng.com/'>友盟</a>";
		// Fixed action identifiers under the app's package namespace; any sender and receiver must
		// use the same string exactly.
		channelRefreshAction = "com.valrerel.app.action.ChannelView_Refresh";
		commentRefreshAction = "com.valrerel.app.action.CommentView_Refresh";
		articleRefreshAction = "com.valrerel.app.action.ArticleView_Refresh";
		articleHotRefreshAction = "com.valrerel.app.action.ArticleHotView_Refresh";
		favoriteRefreshAction = "com.valrerel.app.action.FavoriteView_Refresh";
		openLoginAction = "com.valrerel.app.action.OpenLogin";
		videoParserUrl = "http://videoparser.playhub.example:1080/api/video/parse_video_addr?url=";
	}
	
	/**
	 * Loaded once in the constructor and reused by every getter and setter.
	 */
	private SharedPreferences preferences;
	
	/**
	 * Creates the wrapper on the first call and returns that same object on every later call.
	 */
	public static AppConfig getInstance() {
		if (null == instance) {
			instance = new AppConfig();
		}
		return instance;
	}

	/**
	 * Each direct construction builds a separate wrapper over the same default preferences file.
	 */
	public AppConfig() {
		this.preferences = PreferenceManager.getDefaultSharedPreferences(MainApp.getAppContext());
	}
	
	public String getString(String key, String defaultValue) {
		return this.getPreferences().getString(key, defaultValue);
	}

	public boolean getBoolean(String key, boolean defaultValue) {
		return this.getPreferences().getBoolean(key, defaultValue);
	}

	protected SharedPreferences getPreferences() {
		return preferences;
	}

	/**
	 * commit() writes synchronously and returns false if the write fails, so the result tells the
	 * caller whether the value was stored.
	 */
	public boolean putString(String key, String value) {
		return this.getPreferences().edit().putString(key, value).commit();
	}

	public boolean putBoolean(String key, boolean value) {
		return this.getPreferences().edit().putBoolean(key, value).commit();
	}
}
