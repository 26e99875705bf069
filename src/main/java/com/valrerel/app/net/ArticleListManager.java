/*
 * Loads a channel's article list as JSON, either from a cache file or over HTTP, keeps the posts
 * in one list and reports each completed or failed load to registered callbacks. refresh reads the
 * cache first and goes to the network only when no cached copy parses. A network load rewrites the
 * cache, replaces the list and counts new posts, while loadNextPage appends the next page. A new
 * manager holds five empty placeholder entries, and with hasHeader the first three entries are
 * hidden from getCount and getArticle.
 */
package com.valrerel.app.net;

import android.content.Context;

import com.valrerel.app.json.ArticleListInfo;
import com.valrerel.app.json.ArticleListJson;
import com.valrerel.app.json.ChannelInfo;
import com.valrerel.app.navigation.AppLog;
import com.valrerel.app.navigation.HttpBytesFetcher;
import com.valrerel.app.navigation.JsonUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ArticleListManager {

    protected List<LoadCallback> listeners = new ArrayList();
    protected ArrayList<ArticleListInfo> articles = new ArrayList();

    protected ArticleListJson json;
    protected int page = 1;
    private Date lastUpdate = new Date();
    private ChannelInfo channel;
    private boolean hasHeader;
    private String cacheFileName;
    public int newCount;

    public ArticleListManager(Context context, ChannelInfo channel, boolean hasHeader) {
        if (channel != null) {
            this.channel = channel;
            this.hasHeader = hasHeader;
            // %08x pads the URL hash to eight hex digits, and String.valueOf turns a null URL into
            // "null" before hashing; channel 7 gives artlist_7_, eight hex digits, then .xml.
            this.cacheFileName = String.format("artlist_%d_%08x.xml", channel.id, String.valueOf(channel.url).hashCode());
            resetArticles();
        }
    }

    public ChannelInfo getChannel() {
        return channel;
    }

    public int getCount() {
        // With a header the three leading entries are not counted, so the five placeholders report
        // a count of 2.
        return hasHeader ? articles.size() - 3 : articles.size();
    }

    public ArticleListInfo getArticle(int position) {
        // Under a header, positions are shifted by three, so position 0 reads entry 3.
        return hasHeader ? this.articles.get(position + 3) : this.articles.get(position);
    }

    protected LoadCallback[] getListeners() {
        synchronized (this.listeners) {
            // Returns a copy, so callbacks run without holding the lock and can register or remove
            // listeners meanwhile.
            return listeners.toArray(new LoadCallback[listeners.size()]);
        }
    }

    public boolean hasMore() {
        // False before any load, because json is still null.
        return json != null && page < json.pages;
    }

    public boolean isCacheExpired() {
        Calendar now = Calendar.getInstance();
        Calendar last = Calendar.getInstance();
        last.setTime(this.lastUpdate);
        // Expired once now is more than ten minutes past lastUpdate; a cache load sets lastUpdate
        // fifteen minutes back, so cached data counts as expired at once.
        last.add(Calendar.MINUTE, 10);
        return now.after(last);
    }

    public boolean loadFromCache() {
        String str = JsonUtil.readFile(this.cacheFileName);
        if ("" == str)
            return false;
        this.json = JsonUtil.fromJson(str, ArticleListJson.class);
        if (this.json == null)
            return false;
        this.articles.clear();
        this.articles.addAll(this.json.posts);
        notifyListenersLoaded();
        // cached data is treated as already 15 minutes old
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, -15);
        this.lastUpdate = calendar.getTime();
        return true;
    }

    public boolean loadFromNetwork() {
        boolean result = true;
        try {
            byte[] bytes = new HttpBytesFetcher(channel.url).fetch();
            // A null body returns false without telling any callback.
            if (bytes == null)
                return false;
            this.json = JsonUtil.fromJson(bytes, ArticleListJson.class);
            if (this.json == null) {
                notifyListenersError("Connector failed.");
                return false;
            }
            // Bytes are cached only after they parse, so an unparsable response leaves the cache
            // file as it was.
            JsonUtil.writeFile(bytes, JsonUtil.getFile(cacheFileName));
            // count posts that are not yet in the current list
            this.newCount = 0;
            // Each remote post is checked against every local id; remote ids 1, 2, 3 against local
            // ids 2, 3 give newCount 1.
            for (ArticleListInfo remoteItem : json.posts) {
                boolean flag = false;
                for (ArticleListInfo localItem : articles) {
                    if (remoteItem.id == localItem.id) {
                        flag = true;
                    }
                }
                if (!flag)
                    newCount++;
            }
            // The fresh first page replaces everything, including pages added by loadNextPage,
            // which is why page returns to 1.
            this.articles.clear();
            this.articles.addAll(this.json.posts);
            System.out.println(articles.size());
            this.page = 1;
            this.lastUpdate = new Date();
        } catch (Exception e) {
            AppLog.logException(e);
            notifyListenersError("Connector failed.");
            return false;
        }
        notifyListenersLoaded();
        return result;
    }

    public boolean loadNextPage() {
        String url;
        // Picks the separator that joins the existing query: with page 2, "list" becomes
        // "list?pages=3" and "list?c=1" becomes "list?c=1&pages=3".
        if (-1 == channel.url.indexOf("?")) {
            url = String.format("%s?pages=%d", channel.url, page + 1);
        } else {
            url = String.format("%s&pages=%d", channel.url, page + 1);
        }
        try {
            byte[] bytes = new HttpBytesFetcher(url).fetch();
            if (bytes == null)
                return false;
            json = JsonUtil.fromJson(bytes, ArticleListJson.class);
            if (json == null) {
                notifyListenersError("ChannelConnector failed.");
                return false;
            }
            articles.addAll(json.posts);
            notifyListenersLoaded();
        } catch (Exception e) {
            AppLog.logException(e);
            notifyListenersError("ChannelConnector failed.");
            return false;
        }
        // page advances only after a successful load, so a failed fetch asks for the same page
        // again next time.
        page++;
        return true;
    }


    public boolean refresh() {
        // A cached copy wins whenever it parses, however old it is.
        return loadFromCache() || loadFromNetwork();
    }

    public void resetArticles() {
        articles.clear();
        for (int i = 0; i < 5; i++)
            articles.add(new ArticleListInfo());
    }

    protected void notifyListenersError(String message) {
        LoadCallback[] listeners = getListeners();
        for (LoadCallback callback : listeners) {
            // Each callback runs in its own try block, so one that throws does not stop the rest.
            try {
                callback.onFailure(message);
            } catch (Exception e) {
                AppLog.logException(e);
            }
        }
    }

    protected void notifyListenersLoaded() {
        LoadCallback[] listeners = getListeners();
        for (LoadCallback callback : listeners) {
            try {
                callback.onComplete();
            } catch (Exception e) {
                AppLog.logException(e);
            }
        }
    }

}
