/*
 * Holds process-wide settings in mutable public static fields: feature flags, base URLs for the
 * web, forum, box and family sections, and an app id.
 */
package com.jalnorix.bbs.common;

public class Constants {
	public static boolean debugMode = false;
	public static boolean analyticsEnabled = true;
	public static boolean offlineMode = false;

	// Url
	public static String webBaseUrl = "http://www.portal.example/";
	public static String bbsBaseUrl = "http://www.bbs.portal.example/";
	public static String boxBaseUrl = "http://www.portal.example/box/";
	public static String familyBaseUrl = "http://www.portal.example/family";

	public static String wechatAppId = "YOUR_WECHAT_APP_ID";

	/**
	 * Pool of canned Chinese reply phrases; the array reference is final, but its elements can
	 * still be reassigned.
	 */
	public static final String[] replySayings = { "哈哈，给力~多谢分享!", "恩恩，这就是我想要的。", "找了很多地方找不到，这里才有，赞一个。",
			"没玩过，看看~", "好东东，下载来试试~", "资源很全，这个网站的内容也很不错，谢谢。", "不错，给你32个赞。", "看截图很厉害的样子，下载来试试。",
			"已下载安装，希望多出一点好的资源。", "看起来不错，我先安装试试看。", "亲测有效，感谢分享。", "不错，功能强大，内容很多。", "资源下载挺方便的，赞一个。" };
}
