/*
 * Holds one article list entry as strings, including its id, summary, image and video source
 * fields.
 */
package com.valrerel.app.json;

public class NewArticleListInfo {
	public String author;
	public String img;
	public String posttime;
	public String summary;
	public String title;
	public String url;
	public String videorealurl;
	public String videosite;
	public String videositeid;
	public String videoweburl;
	public String id;
}
