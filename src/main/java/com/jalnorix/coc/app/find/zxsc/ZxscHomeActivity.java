/*
 * Shows the user's saved favorites in a pull-to-refresh grid with back and clear-all buttons.
 * onCreate must find the views before setting the grid mode and refresh listener, and
 * loadFavorites must build the adapter before any listener can touch it. The articles, adapter,
 * favoriteStore, lastClickTime and pageIndex fields are package-visible because RefreshListener
 * and ClearAllClickListener read and replace them. On every reload, articles and the adapter's
 * list are kept as the same object.
 */
package com.jalnorix.coc.app.find.zxsc;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.valrerel.app.BaseActivity;
import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.db.entity.Article;
import com.jalnorix.coc.app.R;
import com.jalnorix.coc.app.data.FavoriteManager;
import com.jalnorix.coc.app.find.yczx.YczxHomeActivity;

import java.util.ArrayList;
import java.util.List;

public class ZxscHomeActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	protected static final String TAG = YczxHomeActivity.class.getSimpleName();
	Context context;

	private PullToRefreshGridView gridView;
	ArticleAdapter adapter;

	private Button backButton;
	private Button clearButton;

	private String categoryId = "1057";
	/**
	 * Time of the last clear-all tap in milliseconds; starting at 0 means the first tap only
	 * warns.
	 */
	long lastClickTime = 0;

	int pageIndex = 0;

	List<Article> articles = new ArrayList<Article>();

	FavoriteManager favoriteStore;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_zxsc_home);
		context = ZxscHomeActivity.this;
		favoriteStore = new FavoriteManager(context);

		findViews();

		// config gridview
		gridView.setMode(Mode.BOTH);
		// 上下拉加载更多监听
		gridView.setOnRefreshListener(new RefreshListener(this));

		loadFavorites();
		initData();
		bindClickListeners();
	}

	/**
	 * Reads favorites from the store and wires up a new adapter; an empty result still gets an
	 * adapter, plus a toast.
	 */
	private void loadFavorites() {

		articles = favoriteStore.getArticles();

		adapter = new ArticleAdapter(context, articles);
		gridView.setAdapter(adapter);

		if (articles.size() == 0) {
			UrlRouter.showToast(context, "暂无收藏！");
		}
	}

	private void bindClickListeners() {
		backButton.setOnClickListener(new BackClickListener(this));
		clearButton.setOnClickListener(new ClearAllClickListener(this));
	}

	private void initData() {
	}

	private void findViews() {
		gridView = ((PullToRefreshGridView) findViewById(R.id.gridView));
		backButton = (Button) findViewById(R.id.btn_back);
		clearButton = (Button) findViewById(R.id.bt_clear_all);
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

}
