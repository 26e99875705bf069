package com.jalnorix.coc.app.data;

import com.jalnorix.bbs.db.entity.Article;

import java.util.ArrayList;

class ArticleListToken extends com.a.a.c.a<ArrayList<Article>> {

    ArticleListToken(FavoriteManager favoriteManager) {
        super();
    }
}
