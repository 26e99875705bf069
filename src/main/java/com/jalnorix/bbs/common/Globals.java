/*
 * Holds mutable process-wide state in public static fields: session and device identifiers, hosts
 * for the API, forum, family, box, ka and mall services, login and unread status, version data, a
 * registry of broadcast receivers and the active downloads. The static block builds the full
 * service URLs from the hosts once, when the class is first initialized.
 */
package com.jalnorix.bbs.common;

import android.content.BroadcastReceiver;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.db.entity.DownloadInfo;
import com.jalnorix.bbs.http.response.InfoResponse;
import com.jalnorix.bbs.http.response.UserInfoResponse;
import com.jalnorix.bbs.ui.ArticleActivity3;
import com.jalnorix.bbs.ui.observer.CodeObservable;

import java.util.HashMap;
import java.util.Map;

public class Globals {

	public static boolean autoUpdate = true;
	public static int pageSize = 8;
	public static Class<?> homeActivityClass = ArticleActivity3.class;
	public static UserInfoResponse userInfo;
	public static InfoResponse infoResponse;

	public static String sessionToken = "";

	public static String bbsPath = "";
	public static String familyPath = "";

	public static String wechatSession = "";
	public static String deviceId = "";
	public static String channelId = "";

	public static String apiBaseUrl = "";
	public static String bbsUrl = "";
	public static String familyUrl = "";
	public static String boxUrl = "";
	public static String kaUrl = "";
	public static String mallUrl = "";
	
	public static String apiHost = "http://api.bbs.portal.example";
    public static String tqApiHost = "http://tqapi.tech.portal.example";
	
	public static String mcApiHost = "http://api.mc.portal.example";
	public static String mcApiTestHost = "http://mcapi.tech.portal.example";
	public static String tqHost = "http://tq.portal.example";
	public static String tqTestHost = "http://tq.tech.portal.example";
	public static String bbsAlphaHost = "http://bbs.alpha.portal.example";
	public static String bbsHost = "http://bbs.portal.example";
	
	public static String kaHost = "http://api.ka.portal.example";
	public static String kaTestHost = "http://api.ka.tech.portal.example";
	public static String mallHost = "http://api.mall.portal.example";
	public static String mallTestHost = "http://api.mall.tech.portal.example";

	// Full URLs are built from the hosts and the paths above
	static {
		// Static initializers run in textual order, so this block sees every field above at its
		// initial value. The parts appended here are all empty at that point, so for example
		// bbsUrl becomes exactly bbsHost and kaUrl becomes kaHost. Setting the path or session
		// fields later does not rebuild these URLs.
		apiBaseUrl = apiHost + sessionToken;
		familyUrl = mcApiHost + familyPath;
		boxUrl = tqHost + wechatSession;
		bbsUrl = bbsHost + bbsPath;
		kaUrl = kaHost + kaUrl;
		mallUrl = mallHost + mallUrl;
	}

	public static String accessKey = "";
	public static String deviceKey = "";
	public static String userAgent = "";

	public static boolean isLoggedIn = false;
	public static boolean isSignedIn = false;
	public static int unreadCount = 0;
	public static CodeObservable unreadObservable = new CodeObservable();
	public static String versionName = "";
	public static int versionCode = 0;
	public static String packageName = "";
	public static String umengChannel = "1000001";

	public static String clientVersionTag = "tq2.1";
	/**
	 * Five title background colors held as resource ids, not color values, so they must be
	 * resolved through resources before use.
	 */
	public static final int[] titleBgColors = new int[]{
		R.color.main_title_bg1,
		R.color.main_title_bg2,
		R.color.main_title_bg3,
		R.color.main_title_bg4,
		R.color.main_title_bg5,
	};

	/**
	 * A plain HashMap keyed by name. It is not synchronized, so registrations from several threads
	 * need outside coordination.
	 */
	public static Map<String, BroadcastReceiver> receivers = new HashMap<String, BroadcastReceiver>();
	public static String wechatAppKey = "YOUR_WECHAT_APP_ID";
	public static int maxRetry = 3;

	public static int currentTab = 0;

	public static int columnCount = 3;

	public static String pendingTask = "";

	public static String boxName = "box";

	/**
	 * Download records keyed by a Long id, also held in a shared, unsynchronized HashMap.
	 */
	public static HashMap<Long, DownloadInfo> downloads = new HashMap<Long, DownloadInfo>();
}
