/*
 * Holds the WeChat app id used when ShareHelper configures WeChat platforms.
 */
package com.jalnorix.lib.share;

public class ShareConfig {
	/**
	 * 微信公众号 AppId
	 */
	public static String wxAppId = "YOUR_WECHAT_APP_ID";
}
