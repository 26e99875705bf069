/*
 * Gson type token for an ArrayList of Article, which lets FavoriteManager.loadFavorites parse the
 * saved JSON array back into a typed list.
 */
package com.jalnorix.coc.app.data;

import com.jalnorix.bbs.db.entity.Article;

import java.util.ArrayList;

class ArticleListToken extends com.google.gson.reflect.TypeToken<ArrayList<Article>> {

    ArticleListToken(FavoriteManager favoriteManager) {
        super();
    }
}
