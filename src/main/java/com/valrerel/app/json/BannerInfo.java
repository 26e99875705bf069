package com.valrerel.app.json;

/**
 * type is "post", "site" or "video".
 */
public class BannerInfo {
	public String img;
	public String title;
	public String type;
	public String url;
}
