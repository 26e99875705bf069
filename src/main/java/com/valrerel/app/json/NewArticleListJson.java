/*
 * Holds a count and the posts as NewArticleListInfo rows.
 */
package com.valrerel.app.json;

import java.util.List;

public class NewArticleListJson {
	public int count;
	public List<NewArticleListInfo> posts;
}
