/*
 * Shows the replies to one article as two lists. A header view holds hot replies, and the main
 * list holds the latest ones. Both requests start from initViews through CommentApi, and their
 * results go to separate callback objects that keep a reference to this activity. Scrolling to the
 * end loads older pages with the page counter. A broadcast receiver for finished comments is
 * registered in onCreate and unregistered in onDestroy. The toolbar opens the comment editor,
 * which needs a login and an article id.
 */
package com.jalnorix.coc.app.demoneed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrerel.app.BaseActivity;
import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.db.entity.Replay;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.widget.ListLoadListener;
import com.jalnorix.bbs.widget.MyListView;
import com.jalnorix.coc.app.R;
import com.jalnorix.lib.common.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class DemoCommentListActivity extends BaseActivity implements ListLoadListener {
    static public Replay replyTemplate = new Replay();
    // Activity上下文
    private Context context;
    private String articleId = "";
    // 界面元素
    Button backButton;
    LinearLayout commentBar;
    MyListView commentList;
    MyListView headerList;
    private View headerView;
    TextView headerText;

    List<Replay> replies = new ArrayList<>();
    List<Replay> headerReplies = new ArrayList<>();
    ReplyAdapter adapter;
    ReplyAdapter headerAdapter;
    CommentApi commentApi;
    /**
     * onLoadMore only requests when this is above 0 and asks for index page - 1; nothing in this
     * class changes it.
     */
    int page = 0;

    // 异步任务结果回调接口
    ResultCallback<ReplyListResponse> latestCallback = new DemoCommentPageCallback(this);
    /**
     * Each request type gets its own callback, so hot, latest and paged results land in separate
     * handlers.
     */
    ResultCallback<ReplyListResponse> hotCallback = new DemoCommentMoreCallback(this);
    ResultCallback<ReplyListResponse> moreCallback = new DemoCommentMoreCallbackAlt(this);

    private void initViews() {
        backButton = (Button) findViewById(R.id.idCmtBackButton);
        backButton.setOnClickListener(new DemoCommentCloseListener(this));

        commentBar = (LinearLayout) findViewById(R.id.toolbar);
        commentBar.setOnClickListener(new DemoCommentRefreshListener(this));

        //热帖初始化
        headerView = View.inflate(context, R.layout.layout_comment_hot, null);
        headerText = (TextView) headerView.findViewById(R.id.hotList);
        headerList = (MyListView) headerView.findViewById(R.id.listview_forumlist);
        headerList.setHeaderEnable(false);
        headerList.setFooterEnable(false);
        headerList.setHaveScrollbar(false);
        headerAdapter = new ReplyAdapter(context, headerReplies);
        headerList.setAdapter(headerAdapter);

        //最新评论初始化
        commentList = (MyListView) findViewById(R.id.commentlist);
        // The hot header scrolls as the first row of the main list, and it has its own adapter and
        // list.
        commentList.addHeaderView(headerView, null, true);//添加热帖headerview
        // Pull-to-refresh is switched off, so the empty onRefresh is not reached through the pull
        // gesture.
        commentList.setHeaderEnable(false);//设置ListView的下拉刷新开关
        commentList.setonRefreshListener(this);
        commentList.setHaveScrollbar(true);
        adapter = new ReplyAdapter(context, replies);//数据绑定
        commentList.setAdapter(adapter);

        //网络初始化
        commentApi = new CommentApi(context);

        // Runs after both adapters are attached, so callbacks that fill replies or headerReplies
        // have lists bound to views.
        commentApi.loadLatestPage(articleId, latestCallback);//最新网络读取
        commentApi.loadBeforePage(articleId, 0, hotCallback);//热贴网络读取
    }

    BroadcastReceiver commentReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commentlist);
        this.context = this;

        articleId = getIntent().getStringExtra("Article_ID");

        initViews();

        // The returned receiver is kept so onDestroy can unregister it; it listens for the
        // "comment_replay_success" action.
        commentReceiver = UrlRouter.registerReceiver(this, "comment_replay_success", new DemoCommentReplyDoneReceiver(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Guarded because registration may not have produced a receiver.
        if (commentReceiver != null) {
            // 取消注册
            context.unregisterReceiver(commentReceiver);
        }
    }

    // called when click comment button in toolbar at bottom .
    final void openCommentEditor() {
        // Logged-out users are sent to login without a follow-up jump, and the editor opens only
        // with a non-empty article id.
        if (Globals.isLoggedIn) {
            Intent intent = new Intent(context, DemoCommentActivity.class);
            if (StringUtils.isNotEmpty(articleId)) {
                intent.putExtra("Article_ID", articleId);
                startActivity(intent);
            } else {
                UrlRouter.showTip(context, "评论失败!");
            }
        } else {
            UrlRouter.openLoginWithoutJump(context);
        }
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        // Example: page 0 sends nothing, page 2 loads index 1 into moreCallback.
        if (page > 0) {
            commentApi.loadAfterPage(articleId, page - 1, moreCallback);
        }
    }
}
