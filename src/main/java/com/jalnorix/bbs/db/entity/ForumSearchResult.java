/*
 * Wraps a list of Forum in a field named List.
 */
package com.jalnorix.bbs.db.entity;

import java.util.List;

/**
 * 版块搜索结果
 */
public class ForumSearchResult {
	public List<Forum> List;
}
