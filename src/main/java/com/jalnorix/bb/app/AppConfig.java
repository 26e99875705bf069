/*
 * Configures the bb build by setting the shared base config's static values: product name, host,
 * helper and share directories, the JSON data directory, the article screen class and the two
 * refresh broadcast actions.
 */
package com.jalnorix.bb.app;

import com.valrerel.app.ArticleActivity2;
import com.valrerel.app.BaseActivity;
import com.valrerel.app.navigation.JsonUtil;

import java.io.File;

/**
 * bb configuration
 *
 */
public class AppConfig extends com.valrerel.app.navigation.AppConfig {
	
	public static void configure() {
		productName = "bb";
		helpersDirName = "gamesite_helpers" + "/" + productName;
		host = "bb.gamesite.example";
		// shareDirName is built from helpersDirName, so helpersDirName must be assigned first;
		// productName bb gives gamesite_helpers/bb/share.
		shareDirName = helpersDirName + "/share";
		
		// update json dir
		JsonUtil.dataDir = JsonUtil.rootDir + File.separator + helpersDirName;
		
		BaseActivity.articleClass = ArticleActivity2.class;
		
		channelRefreshAction = "com.jalnorix.bb.app.action.ChannelView_Refresh";
		commentRefreshAction = "com.jalnorix.bb.app.action.CommentView_Refresh";
	}
}
