package com.valrerel.app.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.valrerel.app.json.ArticleListInfo;
import com.valrerel.app.json.ChannelInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The article list of one channel under the names that the list screens use: load() reads the
 * cache or else the network, refresh() always reloads page 1 from the network, loadMore() appends
 * the next page. The loads run on worker threads, but the list that the screens' adapters read
 * changes only on the main thread, before the task that loaded it reports back there.
 */
public class PagedLoader extends ArticleListManager {
    protected List<ArticleListInfo> items = articles;
    /** New articles found by the last refresh. */
    public int newItemCount;
    /** Articles added by the last loadMore. */
    public int loadedCount;
    private final List<ArticleListInfo> shown = new ArrayList<ArticleListInfo>();
    private final Handler ui = new Handler(Looper.getMainLooper());

    public PagedLoader(Context context, ChannelInfo channel) {
        super(context, channel, false);
    }

    /** Shows what is loaded now: at once on the main thread, else as its next message. */
    protected void publish() {
        final List<ArticleListInfo> loaded = new ArrayList<ArticleListInfo>(items);
        Runnable show = new Runnable() {
            @Override
            public void run() {
                shown.clear();
                shown.addAll(loaded);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper())
            show.run();
        else
            ui.post(show);
    }

    @Override
    public boolean loadFromCache() {
        boolean result = super.loadFromCache();
        publish();
        return result;
    }

    @Override
    public boolean loadFromNetwork() {
        boolean result = super.loadFromNetwork();
        publish();
        return result;
    }

    @Override
    public boolean loadNextPage() {
        int before = items.size();
        boolean result = super.loadNextPage();
        // Posts added at the top since the last page shift the pages: a row that the next page brings again is dropped.
        for (int i = items.size() - 1; i >= before; i--)
            for (int j = 0; j < before; j++)
                if (items.get(j).id == items.get(i).id) {
                    items.remove(i);
                    break;
                }
        newCount = items.size() - before;
        publish();
        return result;
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public ArticleListInfo getArticle(int i) {
        return shown.get(i);
    }

    public void load() {
        super.refresh();
    }

    @Override
    public boolean refresh() {
        boolean result = loadFromNetwork();
        newItemCount = newCount;
        return result;
    }

    public boolean loadFirstPage() {
        return refresh();
    }

    public boolean loadMore() {
        int before = items.size();
        boolean result = loadNextPage();
        publish();
        loadedCount = items.size() - before;
        return result;
    }

    public boolean fetchNext() {
        return loadMore();
    }

    public ArticleListInfo get(int i) {
        return getArticle(i);
    }

    public int size() {
        return getCount();
    }

    public int getArticleCount() {
        return getCount();
    }

    public ChannelInfo getCurrentChannel() {
        return getChannel();
    }

    public ChannelInfo getChannelInfo() {
        return getChannel();
    }

    public boolean hasData() {
        return json != null;
    }

    public boolean isReady() {
        return hasData();
    }

    public boolean hasNextPage() {
        return hasMore();
    }

    public boolean needsRefresh() {
        return isCacheExpired();
    }

    public boolean canRefresh() {
        return needsRefresh();
    }
}
