/*
 * Lists the articles of one channel, whose id, name and url come from the intent, in a
 * pull-to-refresh list. A PagedLoader built from that channel feeds the adapter. The first-page,
 * refresh, load-more and next-page loads each run a separate task created with this activity. A
 * broadcast receiver registered for the article refresh action lives until onDestroy.
 */
package com.jalnorix.coc.app;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.valrerel.app.BaseActivity;
import com.valrerel.app.json.ChannelInfo;
import com.valrerel.app.net.PagedLoader;
import com.valrerel.app.widget.MyListView;
import com.valrerel.app.widget.RefreshListener;

public class PageArticleListActivity extends BaseActivity implements RefreshListener {

	Context context;

	PagedLoader channelLoader;

	ArticleListAdapter adapter;

	MyListView listView;

	Button titleText;

	private LinearLayout extraBar;
	Button tabButton1;
	Button tabButton2;
	Button tabButton3;

	private void initTabs() {
		tabButton1 = (Button) findViewById(R.id.cat_baby_button);
		tabButton2 = (Button) findViewById(R.id.cat_education_button);
		tabButton3 = (Button) findViewById(R.id.cat_expert_button);

		// The first tab starts selected; all three share one listener, created by the field
		// initializer before onCreate runs.
		tabButton1.setSelected(true);

		tabButton1.setOnClickListener(tabClickListener);
		tabButton2.setOnClickListener(tabClickListener);
		tabButton3.setOnClickListener(tabClickListener);
	}

	private View.OnClickListener tabClickListener = new CategoryClickListener(this);

	final void loadFirstPage() {
		new ChannelLoadTask(this).execute();
	}

	final void loadNextPage() {
		new ArticleFetchTask(this).execute();
	}

	public boolean canLoadMore() {
		// Nothing more is offered until the loader is ready, whatever hasMore would say.
		if (!channelLoader.isReady())
			return false;

		return channelLoader.hasMore();
	}

	@Override
	public void onRefresh() {
		// Each refresh or load-more call starts a new task; nothing here stops two from running at
		// once.
		new ChannelUpdateTask(this).execute();
	}

	@Override
	public void onLoadMore() {
		new LoadMoreTask(this).execute();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_article_list);

		context = this;

		// 获取 Activity 参数
		int channelId = getIntent().getIntExtra("channel_id", 0);
		String title = getIntent().getStringExtra("channel_name");
		String channelUrl = getIntent().getStringExtra("channel_url");

		// 初始化页面
		((Button) findViewById(R.id.buttonClose)).setOnClickListener(new ArticleListFinishListener(this));

		titleText = (Button) findViewById(R.id.textView_title);
		titleText.setText(title);

		extraBar = (LinearLayout) findViewById(R.id.extra_bar);
		// Only channel 21 shows the extra category bar; a missing channel_id reads as 0 and keeps
		// it hidden.
		if (channelId == 21) {
			extraBar.setVisibility(View.VISIBLE);
		}

		initTabs();

		ChannelInfo channel = new ChannelInfo();
		channel.id = channelId;
		channel.url = channelUrl;

		channelLoader = new PagedLoader(this, channel);
		adapter = new ArticleListAdapter(this, channelLoader);

		listView = (MyListView) findViewById(R.id.listView1);
		listView.setAdapter(adapter);
		listView.setonRefreshListener(this);
		listView.setOnItemClickListener(new ArticleItemClickListener(this));

		loadFirstPage();

		// 注册文章新增广播
		receiver = new ArticleUpdateReceiver(this);
		// Registered here and unregistered in onDestroy; the null check there covers the case
		// where onCreate never reached this line.
		registerReceiver(receiver, new IntentFilter(CocConfig.articleRefreshAction));
	}

	private ArticleUpdateReceiver receiver;

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// 取消文章新增广播
		if (receiver != null)
			unregisterReceiver(receiver);
	}

}
