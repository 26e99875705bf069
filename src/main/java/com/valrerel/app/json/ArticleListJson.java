/*
 * Holds a list's page count and its posts as ArticleListInfo rows.
 */
package com.valrerel.app.json;

import java.util.List;

public class ArticleListJson {
	public int pages;
	public List<ArticleListInfo> posts;
}
