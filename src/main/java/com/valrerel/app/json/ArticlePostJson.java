/*
 * Carries an article's Replay comments with its id, name, comment count and topic id.
 */
package com.valrerel.app.json;

import com.jalnorix.bbs.db.entity.Replay;

import java.util.List;

public class ArticlePostJson {
	public List<Replay> ArticleComments;
	public int ArticleId;
	public String ArticleName;
	public int CommentCount;
	public int TopicId;
}
