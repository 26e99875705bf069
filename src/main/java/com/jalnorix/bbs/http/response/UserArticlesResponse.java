/*
 * Wraps a list of Article entries in its List field.
 */
package com.jalnorix.bbs.http.response;

import com.jalnorix.bbs.db.entity.Article;

import java.util.List;

public class UserArticlesResponse {
    public List<Article> List;
}
