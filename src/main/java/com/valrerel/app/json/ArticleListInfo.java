package com.valrerel.app.json;

/**
 * A row of a channel's article list: id, title, author, posttime, comment and url of ArticleInfo.
 */
public class ArticleListInfo extends ArticleInfo {
}
