/*
 * Shows one paged article list for a url tag, loading it only once its view exists and it is
 * visible. It loads again on later visible calls when the last load is more than five minutes old.
 * Requests go through a VideoListApi with one shared ArticleListCallback, which updates this
 * fragment's package-private list state. Pull-to-refresh asks from cursor 0, and load-more asks
 * from the last article's posttime. Load times are kept in shared preferences under the url tag,
 * so they outlive the fragment instance.
 */
package com.jalnorix.coc.app.strategy;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrerel.app.json.NewArticleListInfo;
import com.valrerel.app.json.NewArticleListJson;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.widget.ListLoadListener;
import com.jalnorix.bbs.widget.MyListView;
import com.jalnorix.coc.app.CocConfig;
import com.jalnorix.coc.app.R;
import com.jalnorix.coc.app.gamevideo.ArticleListAdapter;
import com.jalnorix.coc.app.gamevideo.LazyFragment;
import com.jalnorix.coc.app.gamevideo.VideoListApi;

import java.util.ArrayList;
import java.util.List;

public class StrategyFragment extends LazyFragment implements ListLoadListener {

    private View rootView;
    Context context;
    MyListView listView;
    ArticleListAdapter adapter;
    private String urlTag;
    private VideoListApi loader;
    SharedPreferences prefs;
    /**
     * The paging cursor passed to loadList. ArticleListCallback treats 0 as a first-page load.
     */
    int lastPosttime = 0;
    /**
     * The server's total from the last applied result, which the callback compares to detect new
     * items on refresh.
     */
    int totalCount = 0;
    boolean refreshing = false;// 是否下拉刷新
    List<NewArticleListInfo> articles = new ArrayList<NewArticleListInfo>();
    private NewArticleListJson articleJson;
    private boolean viewCreated;
    private boolean firstLoad = true;
    private long lastLoadTime = 0;

    public static StrategyFragment newInstance(String label, String urlTag,
            boolean isVideo) {
        StrategyFragment fragment = new StrategyFragment();
        Bundle args = new Bundle();
        args.putString("url_tag", urlTag);
        args.putBoolean("isVideo", isVideo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        // Both conditions are required, so a call made before the view exists or while the
        // fragment is hidden does nothing.
        if (viewCreated && visibleToUser) {
            if (firstLoad) {
                loadArticles();
                firstLoad = false;
                saveLoadTime();
            } else if(isCacheExpired()) {
                onRefresh();
                saveLoadTime();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The layout is inflated with the context saved in onCreate, which runs before
        // onCreateView.
        rootView = View.inflate(context, R.layout.gamevideo_viplistview, null);
        urlTag = getArguments().getString("url_tag");
        prefs = context.getSharedPreferences(CocConfig.appName, Context.MODE_PRIVATE);
        listView = (MyListView) rootView.findViewById(R.id.lv_data);
        listView.setonRefreshListener(this);
        adapter = new ArticleListAdapter(context, articles);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemClickListener(this));

        // The flag is set before the lazyLoad call just below, so an already-visible fragment
        // loads at once.
        viewCreated = true;
        lazyLoad();
        return rootView;
    }

    private void saveLoadTime(){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(urlTag, System.currentTimeMillis());
        editor.commit();
    }
    
    // the list is reloaded when the last load is more than five minutes old
    private boolean isCacheExpired(){
        lastLoadTime = prefs.getLong(urlTag, 0);
        return System.currentTimeMillis() - lastLoadTime > 300000L;
    }

    private void loadArticles() {
        loader = new VideoListApi(context);
        // The loader created here is reused by onRefresh and onLoadMore, so those calls depend on
        // loadArticles having run first.
        articleJson = loader.loadList(true, false, urlTag, lastPosttime,
                callback);
        // If loadList returns a page with posts directly, it replaces the list and the total count.
        if (articleJson != null && articleJson.posts != null) {
            totalCount = articleJson.count;
            articles = articleJson.posts;
            adapter.setArticles(articles);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    @Override
    public void onRefresh() {
        refreshing = true;
        saveLoadTime();
        // Cursor 0 asks for the start of the list. The refreshing flag set above tells the
        // callback to compare counts rather than append.
        loader.loadList(true, false, urlTag, 0, callback);
    }

    @Override
    public void onLoadMore() {
        refreshing = false;
        if (articles != null && articles.size() > 0) {
            try {
                // The last article's posttime has to be an integer string: a list whose last
                // posttime is "1200" sends cursor 1200.
                lastPosttime = Integer.parseInt(articles.get(articles.size() - 1).posttime);
            } catch (NumberFormatException e) {
                // An unparsable cursor keeps the previous one.
            }
        }
        loader.loadList(true, false, urlTag, lastPosttime, callback);
    }

    /**
     * Created at field initialisation, so the single callback exists before loadArticles,
     * onRefresh or onLoadMore use it.
     */
    ResultCallback<NewArticleListJson> callback = new ArticleListCallback(this);
}
