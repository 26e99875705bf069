/*
 * Holds an entry's img, title and description, plus its weibo, weixin, siteURL and appURL strings.
 */
package com.valrerel.app.json;

public class FamilyNodeInfo {
	public String img;
	public String title;
	public String description;
	public String weibo;
	public String weixin;
	public String siteURL;
	public String appURL;
}
