package com.jalnorix.bbs.http.response;

import com.jalnorix.bbs.db.entity.Article;

import java.util.List;

/**
 * Wraps a list of Article entries in its List field.
 */
public class ForumInfoListResponse {
    public List<Article> List;
}
