/*
 * Shows one forum's articles in a grid that can be pulled at both ends. onCreate builds the
 * article request, finds the views and calls initList, which shows cached articles at once and
 * starts loading page 0 behind a loading dialog. ForumListResponseListener then fills the list.
 * The listener classes in this package read and write the package-visible fields page, articles,
 * adapter, gridView and forumInfo. The publish button checks login before opening the publish
 * screen, and onDestroy unregisters any receiver that flow registered.
 */
package com.jalnorix.coc.app.find.yczx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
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

public class YczxHomeActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	protected static final String TAG = YczxHomeActivity.class.getSimpleName();
	Context context;
	PullToRefreshGridView gridView;

	private Button closeButton;
	private Button publishButton;
	/**
	 * Null until PublishResponseListener sets it on the first publish; unregistered in onDestroy.
	 */
	BroadcastReceiver publishReceiver;
	String forumId = "1057";
	ForumInfoResponse forumInfo;

	private View.OnClickListener publishClickListener = new PublishClickListener(
			this);
	/**
	 * Next page index to request; 0 means the next result replaces the list instead of being
	 * appended.
	 */
	int page = 0;

	ForumArticleRequest infoRequest;
	private ForumInfoListResponse listResponse;
	ResultCallback<ForumInfoListResponse> listResponseListener = new ForumListResponseListener(
			this);

	ArticleAdapter adapter;
	List<Article> articles = new ArrayList<Article>();

	/**
	 * A null or empty result keeps the current list and page, so cached articles stay visible. The
	 * caller pushes the list to the adapter afterwards.
	 */
	void updateArticles(List<Article> articles) {
		if (articles == null || articles.size() == 0)
			return;
		page = 1;
		this.articles = articles;
	}

	/**
	 * Must run after infoRequest is built and findViews has run. The adapter starts with the
	 * cached list so the grid is not blank while page 0 loads.
	 */
	private void initList() {
		// 生成动态数组，并且转载数据
		articles = infoRequest.getCachedArticles();
		adapter = new ArticleAdapter(this.context, articles);

		// 显示等待效果
		LoadingDialogManager.show(this.context);
		gridView.setAdapter(adapter);

		infoRequest.loadPage(0, listResponseListener);

		// Reads the instance created in onCreate; no code in this class stores a loaded response
		// into it.
		if (listResponse.List != null) {
			adapter.setArticles(articles);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onDestroy() {
		if (publishReceiver != null) {
			this.context.unregisterReceiver(this.publishReceiver);
		}

		super.onDestroy();
	}

	private void bindListeners() {
		closeButton.setOnClickListener(new FinishClickListener(this));
		publishButton.setOnClickListener(this.publishClickListener);
	}

	private void initOptions() {
	}

	private void findViews() {
		gridView = (PullToRefreshGridView) findViewById(R.id.dayuan_home_grid_view);
		closeButton = (Button) findViewById(R.id.button_finish);
		publishButton = (Button) findViewById(R.id.button_bbs_publish);
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yczx_home);

		// Set before the request is built and before initList, since both use it.
		context = this;
		listResponse = new ForumInfoListResponse();
		infoRequest = new ForumArticleRequest(this.context, forumId, 395);

		findViews();

		// Set a listener to be invoked when the list should be refreshed.
		gridView.setMode(PullToRefreshBase.Mode.BOTH);
		// Attached before initList starts the first load, so the grid's refresh callbacks are
		// ready when that load completes.
		gridView.setOnRefreshListener(new PullRefreshListener(this));
		initList();

		initOptions();
		bindListeners();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

}
