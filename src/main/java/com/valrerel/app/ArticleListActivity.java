package com.valrerel.app;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.valrerel.app.adapter.ArticleListAdapter;
import com.valrerel.app.adapter.ArticleListItemHolder;
import com.valrerel.app.json.ChannelInfo;
import com.valrerel.app.net.PagedLoader;
import com.valrerel.app.widget.MyListView;
import com.valrerel.app.widget.OnRefreshListener;

/**
 * The article list of one channel of the centre page, or of a search ("is_search"): extras
 * channel_id, channel_name, channel_url. Pull down reloads, the footer loads the next page, a
 * row opens the article.
 */
public class ArticleListActivity extends BaseActivity implements OnRefreshListener, AdapterView.OnItemClickListener {
	PagedLoader loader;
	ArticleListAdapter adapter;
	MyListView listView;
	View loadView;
	boolean isSearch;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.article_list);
		ChannelInfo channel = new ChannelInfo();
		channel.id = getIntent().getIntExtra("channel_id", 0);
		channel.name = getIntent().getStringExtra("channel_name");
		channel.title = channel.name;
		channel.url = getIntent().getStringExtra("channel_url");
		isSearch = getIntent().getBooleanExtra("is_search", false);
		((TextView) findViewById(R.id.article_list_title)).setText(channel.name);
		findViewById(R.id.article_list_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		loader = new PagedLoader(this, channel);
		// The article screens read the channel of the list they were opened from here.
		MainApp.getInstance().dataCache = loader;
		adapter = new ArticleListAdapter(this, loader);
		loadView = findViewById(R.id.article_list_loadview);
		listView = (MyListView) findViewById(R.id.article_list_listview);
		listView.setAdapter(adapter);
		listView.setonRefreshListener(this);
		listView.setOnItemClickListener(this);
		listView.setVisibility(View.GONE);
		new LoadTask(0).execute();
	}

	@Override
	public void onRefresh() {
		new LoadTask(1).execute();
	}

	@Override
	public void onLoadMore() {
		new LoadTask(2).execute();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (view.getTag() instanceof ArticleListItemHolder)
			((ArticleListItemHolder) view.getTag()).open();
	}

	/**
	 * 0 is the first load (a search always from the network, a channel from its cache if it has
	 * one), 1 a reload, 2 the next page.
	 */
	class LoadTask extends AsyncTask<Void, Void, Boolean> {
		final int mode;

		LoadTask(int mode) {
			this.mode = mode;
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			if (mode == 2)
				return loader.loadMore();
			if (mode == 1 || isSearch)
				return loader.refresh();
			loader.load();
			return loader.hasData();
		}

		@Override
		protected void onPostExecute(Boolean ok) {
			loadView.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			if (mode == 1)
				listView.onRefreshComplete();
			else
				listView.onLoadMoreComplete();
			if (!ok)
				showShortToast(getString(mode == 2 ? R.string.loadmore_failed : R.string.refresh_failed));
			else if (!loader.hasMore())
				listView.onNoMoreData();
			adapter.notifyDataSetChanged();
		}
	}
}
