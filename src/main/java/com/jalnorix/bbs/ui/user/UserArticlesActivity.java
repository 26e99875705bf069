/*
 * Lists a user's articles in a pull-to-refresh list that loads more when pulled from its end. The
 * user comes from the "userid" extra, with 0 as default. onCreate builds the views and listeners,
 * requests page 0, then builds the adapter over the articles list. The package-private fields are
 * used by the separate callback and listener classes.
 */
package com.jalnorix.bbs.ui.user;

import android.os.Bundle;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalnorix.bbs.R;
import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.db.entity.Article;
import com.jalnorix.bbs.http.api.UserApi;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.ForumInfoListResponse;
import com.jalnorix.bbs.ui.BaseActivity;
import com.jalnorix.bbs.ui.user.adapter.UserArticleAdapter;
import com.jalnorix.bbs.widget.EmptyDataLayout;
import com.jalnorix.bbs.widget.LoadingDialogManager;
import com.jalnorix.bbs.widget.MyHeaderChildLayout;

import java.util.ArrayList;
import java.util.List;

public class UserArticlesActivity extends BaseActivity {
    PullToRefreshListView listView;
    private MyHeaderChildLayout headerLayout;

    private UserApi userApi;

    int userId;

    ForumInfoListResponse response;
    int page = 0;
    /**
     * The single list the adapter is built over; setupAdapter fills it from a directly returned
     * response.
     */
    List<Article> articles = new ArrayList<Article>();
    private ResultCallback<ForumInfoListResponse> callback = new UserArticlesCallback(this);

    UserArticleAdapter adapter;
    EmptyDataLayout emptyLayout;

    final void loadData() {
        // getArticles may return a response directly as well as call back. A null result on page 0
        // opens a cancelable loading dialog, while later pages show none.
        response = userApi.getArticles(userId, page, callback);
        if(response==null && page==0) LoadingDialogManager.showCancelable(context, true);
    }

    private void initListView(){
        listView = (PullToRefreshListView)findView(R.id.lv);
        headerLayout = (MyHeaderChildLayout)findView(R.id.header);
        emptyLayout = (EmptyDataLayout)findView(R.id.empty_layout);
        listView.getRefreshableView().setCacheColorHint(0);
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        listView.setOnRefreshListener(new UserArticlesRefreshListener(this));
    }

    private void bindListeners(){
        headerLayout.setBtnBackOnClickListener(new UserArticlesBackListener(this));
        listView.setOnItemClickListener(new UserArticlesItemClickListener(this));
    }

    private void setupAdapter(){
        // Only a response returned directly by loadData is added here, so setupAdapter must run
        // after loadData.
        if(response!=null && response.List!=null) articles.addAll(response.List);
        adapter = new UserArticleAdapter(articles, context);
        listView.setAdapter(adapter);
        // A non-zero userId switches the header to a different title string; 0 keeps the layout's
        // title.
        if(userId!=0) headerLayout.setTitleText(getString(R.string.userinfo_zhiti_ta));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forum_userinfo_articles);
        userId = getIntent().getIntExtra("userid", 0);
        userApi = new UserApi(context);
        initListView();
        bindListeners();
        loadData();
        setupAdapter();

        UrlRouter.openUrl(context, 2, getClass().getSimpleName());
    }

}
