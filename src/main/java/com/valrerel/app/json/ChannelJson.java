/*
 * Holds a channel's posts as ArticleListInfo rows, without a page count.
 */
package com.valrerel.app.json;

import java.util.List;

public class ChannelJson {
	public List<ArticleListInfo> posts;
}
