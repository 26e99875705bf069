/*
 * Holds an article page's details, comment URLs, share text and picture, and its html body with
 * its baseURL.
 */
package com.valrerel.app.json;

public class HtmlPage {
	public int id;
	public String title;
	public String author;
	public String posttime;
	public int comment;
	public String commentsurl;
	public String postcommenturl;
	public String weiboimg;
	public String weibotext;
	public String visiturl;
	public String html;
	public String baseURL;
}
