/*
 * Keeps the user's favorite articles in memory and mirrors them to a JSON file named
 * favorite_cache.xml. The constructor loads the saved list. addFavorite and removeFavorite change
 * the list while locked on it, then rewrite the whole file. clearFavorites empties the list and
 * deletes the file under the app's files directory. Every lookup and duplicate check is done by
 * article Id.
 */
package com.jalnorix.coc.app.data;

import android.content.Context;

import com.google.gson.Gson;
import com.valrerel.app.navigation.JsonUtil;
import com.jalnorix.bbs.db.entity.Article;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FavoriteManager {
    /**
     * This same list object is the lock in add and remove, and getArticles hands it out.
     * loadFavorites refills it in place rather than replacing it, so both stay valid.
     */
    private List<Article> articles = new ArrayList<>();

    private Context context;

    public FavoriteManager(Context context) {
        this.context = context;
        loadFavorites();
    }

    public List<Article> getArticles() {
        if (articles == null) {
            return new ArrayList<Article>();
        } else {
            return articles;
        }
    }

    /**
     * Returns false when the Id is already stored. If serializing or saving throws, the exception
     * is only printed, so the article stays in memory and true is still returned.
     */
    public boolean addFavorite(Article article) {
        boolean isAdded = false;
        if (articles == null) {
            articles = new ArrayList<>();
        }

        synchronized (articles) {
            try {
                if (isFavorite(article.Id)) {
                    return false;
                }
                isAdded = articles.add(article);
                if (isAdded == false) {
                    return false;
                }
                Gson obj = new Gson();
                byte[] setByte = obj.toJson(articles).getBytes();
                JsonUtil.saveBytes(setByte, JsonUtil.getFile("favorite_cache.xml"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isAdded;
    }

    /**
     * Scans every article without stopping early and ORs the matches, so the result is true if any
     * stored Id equals articleId, and false for a null list.
     */
    public boolean isFavorite(String articleId) {
        boolean result = false;
        if (articles != null) {
            for (Article article : articles) {
                result |= article.Id.equals(articleId);
            }
        }
        return result;
    }

    public boolean clearFavorites() {
        boolean isDeleted = false;
        SecurityManager security = new SecurityManager();

        // Clearing happens only when this file exists; if it is absent, the in-memory list is left
        // untouched and false is returned.
        File favoriteCacheFile = new File(context.getFilesDir().getAbsolutePath() + File.separator + "favorite_cache.xml");
        if (favoriteCacheFile.isFile()) {
            if (articles != null) articles.clear();

            try {
                favoriteCacheFile.delete();
                isDeleted = true;
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        } else {
            isDeleted = false;
        }
        return isDeleted;
    }

    /**
     * Returns false when no stored article has the same Id. Otherwise it removes the match and
     * rewrites the file with the remaining list.
     */
    public boolean removeFavorite(Article article) {
        boolean result = false;
        if (articles == null) {
            return false;
        }

        synchronized (articles) {
            try {
                if (!isFavorite(article.Id)) {
                    return false;
                }

                // 通过id寻找项目
                Article toRemove = article;
                // Swaps in the stored instance with the same Id, so remove() deletes the object
                // actually in the list rather than relying on how Article defines equals; with
                // several matches, the last one wins.
                for (Article one : articles) {
                    if (one.Id.equals(toRemove.Id)) {
                        toRemove = one;
                    }
                }

                result = articles.remove(toRemove);
                if (result == false) {
                    return false;
                }

                Gson json = new Gson();
                byte[] articleBytes = json.toJson(articles).getBytes();
                JsonUtil.saveBytes(articleBytes, JsonUtil.getFile("favorite_cache.xml"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Returns false and leaves the list as it was when the file text is empty or cannot be parsed;
     * on success the list holds exactly the file's contents.
     */
    public boolean loadFavorites() {
        String result = JsonUtil.readText("favorite_cache.xml");
        if ("" == result) {
            return false;
        }
        ArrayList<Article> temp = (ArrayList<Article>) JsonUtil.parseJson(result, new ArticleListToken(this).getType());
        if (temp == null) {
            return false;
        }
        // 复制
        articles.clear();
        articles.addAll(temp);
        return true;
    }
}
