/*
 * Lists articles a user has commented on, in a list that loads more when pulled from its end. The
 * user comes from the "userid" extra, default 0. onCreate sets up views and listeners, requests
 * page 0 through getComments, then wraps the articles list in an ArticleAdapter. The
 * package-private fields are shared with the callback and listener classes.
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
import com.jalnorix.bbs.ui.user.adapter.ArticleAdapter;
import com.jalnorix.bbs.widget.EmptyDataLayout;
import com.jalnorix.bbs.widget.LoadingDialogManager;
import com.jalnorix.bbs.widget.MyHeaderChildLayout;

import java.util.ArrayList;
import java.util.List;

public class UserCommentArticlesActivity extends BaseActivity {
    PullToRefreshListView listView;
    private MyHeaderChildLayout headerLayout;

    private UserApi userApi;

    int userId;

    ForumInfoListResponse response;
    int page = 0;
    /**
     * The one list the adapter is built over; setupAdapter adds a directly returned page to it.
     */
    List<Article> articles = new ArrayList<Article>();
    private ResultCallback<ForumInfoListResponse> callback = new UserCommentArticlesCallback(this);

    ArticleAdapter adapter;
    EmptyDataLayout emptyLayout;

    final void loadData() {
        // A direct response is kept for setupAdapter; a null one on the first page opens a
        // cancelable loading dialog.
        response = userApi.getComments(userId, page, callback);
        if(response==null && page==0) LoadingDialogManager.showCancelable(context, true);
    }

    private void initListView(){
        listView = (PullToRefreshListView)findView(R.id.lv);
        emptyLayout = (EmptyDataLayout)findView(R.id.empty_layout);
        headerLayout = (MyHeaderChildLayout)findView(R.id.header);

        // PULL_FROM_END means only a pull at the bottom of the list triggers
        // UserCommentArticlesRefreshListener.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        listView.setOnRefreshListener(new UserCommentArticlesRefreshListener(this));
    }

    private void bindListeners(){
        headerLayout.setBtnBackOnClickListener(new UserCommentArticlesBackListener(this));
        listView.setOnItemClickListener(new UserCommentArticlesItemClickListener(this));
    }

    private void setupAdapter(){
        if(response!=null && response.List!=null) articles.addAll(response.List);
        adapter = new ArticleAdapter(articles, context);
        listView.setAdapter(adapter);
        // A non-zero userId sets a different header title; 0 keeps the layout's own title.
        if(userId!=0) headerLayout.setTitleText(getString(R.string.userinfo_huifu_ta));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forum_userinfo_comment_articles);
        userId = getIntent().getIntExtra("userid", 0);
        userApi = new UserApi(context);
        initListView();
        bindListeners();
        // loadData must run before setupAdapter, which reads the response it stored.
        loadData();
        setupAdapter();
        UrlRouter.openUrl(context, 2, getClass().getSimpleName());
    }

}
