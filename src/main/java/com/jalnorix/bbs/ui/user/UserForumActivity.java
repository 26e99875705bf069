/*
 * Shows the forums tied to a user in a grid that loads more when pulled from its end. The user
 * comes from the "userid" extra, default 0. onCreate sets up the grid and back listener, requests
 * page 0 through getForums, then wraps the forums list in a ForumAdapter. The package-private
 * fields are shared with the callback and listener classes.
 */
package com.jalnorix.bbs.ui.user;

import android.os.Bundle;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.jalnorix.bbs.R;
import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.db.entity.Forum;
import com.jalnorix.bbs.http.api.UserApi;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.UserForumResponse;
import com.jalnorix.bbs.ui.BaseActivity;
import com.jalnorix.bbs.ui.user.adapter.ForumAdapter;
import com.jalnorix.bbs.widget.EmptyDataLayout;
import com.jalnorix.bbs.widget.LoadingDialogManager;
import com.jalnorix.bbs.widget.MyHeaderChildLayout;

import java.util.ArrayList;
import java.util.List;

public class UserForumActivity extends BaseActivity {
    PullToRefreshGridView gridView;
    private MyHeaderChildLayout headerLayout;

    private UserApi userApi;

    int userId;

    UserForumResponse response;
    int page = 0;
    /**
     * The one list the adapter is built over; setupAdapter adds a directly returned page.
     */
    List<Forum> forums = new ArrayList<Forum>();
    private ResultCallback<UserForumResponse> callback = new UserForumCallback(this);

    ForumAdapter adapter;
    EmptyDataLayout emptyLayout;

    final void loadData() {
        // A null result on page 0 opens a cancelable loading dialog; a non-null one is kept for
        // setupAdapter.
        response = userApi.getForums(userId, page, callback);
        if(response==null && page==0) LoadingDialogManager.showCancelable(context, true);
    }

    private void initGridView(){
        gridView = (PullToRefreshGridView)findView(R.id.gv);
        emptyLayout = (EmptyDataLayout)findView(R.id.empty_layout);
        headerLayout = (MyHeaderChildLayout)findView(R.id.header);

        gridView.getRefreshableView().setCacheColorHint(0);
        gridView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        gridView.setOnRefreshListener(new UserForumRefreshListener(this));
    }

    /**
     * Only the back button is bound; the grid gets no item click listener here.
     */
    private void bindListeners(){
        headerLayout.setBtnBackOnClickListener(new UserForumBackListener(this));
    }

    private void setupAdapter(){
        if(response!=null && response.List!=null) forums.addAll(response.List);
        adapter = new ForumAdapter(context, forums);
        gridView.setAdapter(adapter);
        // Unlike the article screens, both branches set a title: one for a non-zero id, another
        // for 0.
        if(userId!=0) headerLayout.setTitleText(getString(R.string.userinfo_ruzhu_ta));
        else headerLayout.setTitleText(getString(R.string.userinfo_ruzhu));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forum_userinfo_ruzhu2);
        userId = getIntent().getIntExtra("userid", 0);
        userApi = new UserApi(context);
        initGridView();
        bindListeners();
        loadData();
        setupAdapter();

        UrlRouter.openUrl(context, 2, getClass().getSimpleName());
    }

}
