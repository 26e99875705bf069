/*
 * Lists the current user's articles of one post type in a pull-to-refresh grid. loadData requests
 * a page for Globals.userInfo.Id through UserApi. WdzxListCallback merges the page into articles
 * and calls filterPosts, which keeps only matching posts in postList, the list the adapter shows.
 * page, articles, adapter, forumInfo and gridView are package fields shared with the callback and
 * the refresh listener.
 */
package com.jalnorix.coc.app.find.wdzx;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.valrerel.app.BaseActivity;
import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.db.entity.Article;
import com.jalnorix.bbs.http.api.UserApi;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.ForumInfoListResponse;
import com.jalnorix.bbs.widget.LoadingDialogManager;
import com.jalnorix.coc.app.R;

import java.util.ArrayList;
import java.util.List;

public class WdzxHomeActivity extends BaseActivity {

    private static final String TAG = WdzxHomeActivity.class.getSimpleName();

    PullToRefreshGridView gridView;

    private Button closeButton, secondButton;

    Context context;
    WdzxAdapter adapter;
    private UserApi forumApi;
    ForumInfoListResponse forumInfo;
    List<Article> articles = new ArrayList<Article>();
    /**
     * The filtered subset that is bound to the adapter; it builds up across pages and is cleared
     * only when page 0 is filtered.
     */
    private List<Article> postList = new ArrayList<Article>();

    /**
     * Page last requested. The refresh listener sets or increments it before loadData, and
     * WdzxListCallback steps it back after an empty later page.
     */
    int page = 0;
    private String forumId = "1057";
    private ResultCallback<ForumInfoListResponse> listCallback = new WdzxListCallback(this);

    /**
     * Example: a page of 10 articles in which 3 have PostTypeId 395 adds those 3 to postList, and
     * on page 0 the earlier entries are dropped first.
     */
    void filterPosts(List<Article> articles) {
        if (page == 0) {
            postList.clear();
        }
        for (Article article : articles) {
            if ("395".equals(article.PostTypeId)) {
                postList.add(article);
            }
        }
        adapter.setArticles(postList);
        Log.i(TAG, "你在COC板块，原创阵型里面发表了" + postList.size() + "篇帖子");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.bbs_activity_wdzx_home);

        context = this;
        // UserApi must exist before loadData runs below, after the views are found.
        forumApi = new UserApi(context);

        findViews();

        gridView.setMode(Mode.BOTH);
        gridView.setOnRefreshListener(new WdzxRefreshListener(this));

        loadData();
        initState();
        initExtras();
        bindListeners();

    }

    private void bindListeners() {
        closeButton.setOnClickListener(new WdzxFinishListener(this));
    }

    private void initExtras() {

    }

    private void initState() {

    }

    private void findViews() {
        gridView = (PullToRefreshGridView) findViewById(R.id.gridView);
        closeButton = (Button) findViewById(R.id.btn_close);
        secondButton = (Button) findViewById(R.id.btn_publish);
    }

    /**
     * Any list left from the previous response is first appended to articles. Each call then
     * builds a new adapter over postList, sets it on the grid and asks UserApi for the page held
     * in page.
     */
    final void loadData() {
        if (forumInfo != null && forumInfo.List != null) {
            articles.addAll(forumInfo.List);
        }

        adapter = new WdzxAdapter(context, postList);
        gridView.setAdapter(adapter);


        // Globals.userInfo is read directly, so it must be set before this screen loads. The
        // loading dialog appears only for page 0 when getArticles returned null, and
        // WdzxListCallback dismisses it.
        forumInfo = forumApi.getArticles(Globals.userInfo.Id, page, listCallback);
        if (forumInfo == null && page == 0) {
            LoadingDialogManager.showCancelable(context, true);
        }
    }
}
