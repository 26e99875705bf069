/*
 * ArticleListActivity fills id, name, title and url from its extras.
 */
package com.valrerel.app.json;

public class ChannelInfo {
	public int id;
	public String name;
	public String title;
	public String url;
}
