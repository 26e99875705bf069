/*
 * Holds this app's name and version. Through initConfig, it also fills the static settings that
 * AppConfig and the shared code read.
 */
package com.jalnorix.coc.app;

import com.valrerel.app.navigation.AppConfig;
import com.valrerel.app.navigation.JsonUtil;
import com.jalnorix.bbs.common.Globals;

import java.io.File;

public class CocConfig extends AppConfig {
	
	public static String appName = "COC";
	public static int versionCode = 1057;
	
	public final static String emptyString2 = null;
	
	// Sets the product name, local folders, host and broadcast actions used by the shared app code
	public static void initConfig() {
		// helpersDirName must be set before shareDirName and dataPath, which are built from it, so
		// shareDirName becomes "portal_helpers/coc/share".
		productName = "coc";
		helpersDirName = "portal_helpers/coc";
		host = "coc.portal.example";
		shareDirName = helpersDirName + "/share";
		JsonUtil.dataPath = JsonUtil.basePath + File.separator + helpersDirName;
		Globals.homeActivityClass = DemoArticleActivity.class;
		channelRefreshAction = "com.jalnorix.coc.app.action.ChannelView_Refresh";
		commentRefreshAction = "com.jalnorix.coc.app.action.CommentView_Refresh";
	}

}
