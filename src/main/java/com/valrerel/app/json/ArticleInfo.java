/*
 * Holds one article's fields as public mutable values; id, title, url, content, posttime, author
 * and comment start empty or zero, while the other strings start null.
 */
package com.valrerel.app.json;

public class ArticleInfo {
	public int id = 0;
	public String title = "";
	public String url = "";
	public String content = "";
	public String posttime = "";
	public String author = "";
	public int comment = 0;
	public int type;
	public String img;
	public String baseURL;
	public String commentsurl;
	public String postcommenturl;
	public String weibotext;
	public String weiboimg;
	public String youkuid;
	public String videourl;
	public String visiturl;

	public boolean showImg = false;
	public boolean imgLoaded = false;
}
