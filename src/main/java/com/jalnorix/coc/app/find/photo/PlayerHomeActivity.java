/*
 * Shows one forum's articles in a pull-to-refresh grid and lets the user start the publish screen.
 * onCreate builds the ForumArticleRequest, looks up views, wires refresh in both directions and
 * starts the first load. ForumListCallback receives every page and updates page, articles and the
 * adapter, which are package fields shared with the helper listener classes. The publish flow may
 * register a receiver that reloads page 0 after a post, and onDestroy unregisters it.
 */
package com.jalnorix.coc.app.find.photo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.valrerel.app.BaseActivity;
import com.jalnorix.bbs.db.entity.Article;
import com.jalnorix.bbs.http.api.ForumArticleRequest;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.ForumInfoListResponse;
import com.jalnorix.bbs.http.response.ForumInfoResponse;
import com.jalnorix.bbs.widget.LoadingDialogManager;
import com.jalnorix.coc.app.R;

import java.util.ArrayList;
import java.util.List;

public class PlayerHomeActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * ForumListCallback also logs under this tag.
     */
    protected static final String TAG = PlayerHomeActivity.class.getSimpleName();

    // UI Reference
    private Button publishButton, finishButton;

    PullToRefreshGridView gridView;

    Context context;
    /**
     * Stays null until PublishResponseListener registers a receiver during a publish flow;
     * onDestroy checks for this.
     */
    BroadcastReceiver publishSuccessReceiver;


    PhotoAdapter adapter;

    ForumArticleRequest forumApi;
    private ForumInfoListResponse forumInfoList;
    ForumInfoResponse forumInfo;

    /**
     * Forum whose articles are loaded here and whose id is passed to the publish screen.
     */
    String forumId = "1057";

    private View.OnClickListener publishClickListener = new PlayerHomePublishListener(this);

    /**
     * Next page to request. ForumListCallback sets it to 1 after a non-empty first page and
     * increments it after each non-empty later page; pull-down and publish success reset it to 0.
     */
    int page = 0;
    ResultCallback<ForumInfoListResponse> listCallback = new ForumListCallback(this);
    List<Article> articles = new ArrayList<Article>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.bbs_activity_player_home);

        context = this;

        forumInfoList = new ForumInfoListResponse();

        forumApi = new ForumArticleRequest(context, forumId, 393);

        // Views must be looked up before gridView is configured, and initData needs both forumApi
        // and gridView, so this order must be kept.
        findViews();

        gridView.setMode(Mode.BOTH);
        gridView.setOnRefreshListener(new PlayerHomeRefreshListener(this));

        initData();
        initExtras();
        bindListeners();
    }

    /**
     * Replaces the list after a first-page load. A null or empty page is ignored, so existing
     * items stay and page is not reset. Example: a first load of 20 items sets page to 1, so the
     * next pull-up asks for page 1.
     */
    void setArticles(List<Article> articles) {
        if (articles == null || articles.size() == 0) return;
        page = 1;
        this.articles = articles;
    }

    private void initData() {
        // Starts from the articles the request object already holds, then shows the loading dialog
        // that ForumListCallback dismisses when page 0 arrives.
        articles = forumApi.getArticles();
        adapter = new PhotoAdapter(context, articles);
        LoadingDialogManager.show(context);

        gridView.setAdapter(adapter);


        forumApi.load(0, listCallback);
        if (forumInfoList.List != null) {
        }
    }

    /**
     * The button found at btn_back closes the activity, and the one at btn_publish starts the
     * publish flow.
     */
    private void bindListeners() {
        publishButton.setOnClickListener(new PlayerHomeFinishListener(this));
        finishButton.setOnClickListener(publishClickListener);
    }

    private void initExtras() {

    }

    private void findViews() {
        gridView = (PullToRefreshGridView) findViewById(R.id.gridView);
        publishButton = (Button) findViewById(R.id.btn_back);
        finishButton = (Button) findViewById(R.id.btn_publish);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onDestroy() {
        // The receiver exists only after a publish flow, so unregistering is skipped otherwise.
        if (publishSuccessReceiver != null) {
            context.unregisterReceiver(publishSuccessReceiver);
        }
        super.onDestroy();
    }

}
