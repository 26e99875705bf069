/*
 * Shows one tab's video list and loads it lazily. onCreate takes the activity as context before
 * onCreateView builds the list, adapter and click listener, marks the view ready and calls
 * lazyLoad. lazyLoad loads only when both ready and visibleToUser are set. The first load creates
 * the api and may show a cached page at once, and later visible calls refresh only when the load
 * time stored under the tab's url tag is old. Each response goes through ListLoadCallback, which
 * works on items, totalCount and refreshing here.
 */
package com.jalnorix.coc.app.gamevideo;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrerel.app.json.NewArticleListInfo;
import com.valrerel.app.json.NewArticleListJson;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.widget.ListLoadListener;
import com.jalnorix.bbs.widget.MyListView;
import com.jalnorix.coc.app.CocConfig;
import com.jalnorix.coc.app.R;

import java.util.ArrayList;
import java.util.List;

public class VideoListFragment extends LazyFragment implements ListLoadListener {
	private View rootView;
	Context context;
	SharedPreferences prefs;
	MyListView listView;
	VideoListAdapter adapter;
	private VideoListApi api;
	private NewArticleListJson response;

	private boolean ready;
	private String urlTag;
	private boolean isVideo;

	/**
	 * Paging cursor, set to the posttime of the last shown item and sent as lasttime; 0 means the
	 * first page.
	 */
	int lastTime = 0;
	int totalCount = 0;
	boolean refreshing = false;
	private boolean firstLoad = true;

	List<NewArticleListInfo> items = new ArrayList<NewArticleListInfo>();
	private long lastLoadTime = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = View.inflate(context, R.layout.fragment_video_list, null);

		urlTag = getArguments().getString("url_tag");
		isVideo = getArguments().getBoolean("isVideo");
		prefs = context.getSharedPreferences(CocConfig.appName, Context.MODE_PRIVATE);

		listView = (MyListView) rootView.findViewById(R.id.video_listview);
		listView.setonRefreshListener(this);

		adapter = new VideoListAdapter(context, items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ItemClickListener(this));

		ready = true;
		lazyLoad();

		return rootView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
	}

	@Override
	protected void lazyLoad() {
		// Both flags are needed because the visibility hint is set before the fragment is added,
		// and onCreateView may run while the fragment is hidden.
		if (!ready || !visibleToUser) {
			return;
		}
		if (firstLoad) {
			loadData();
			firstLoad = false;
			saveLoadTime();
		} else {
			if (isCacheExpired()) {
				onRefresh();
				saveLoadTime();
			}
		}
	}

	@Override
	public void onRefresh() {
		refreshing = true;
		saveLoadTime();
		// api is created only in loadData, so a refresh relies on the first lazyLoad having run.
		api.loadList(true, isVideo, urlTag, 0, callback);
	}

	@Override
	public void onLoadMore() {
		refreshing = false;
		if (items != null && items.size() > 0) {
			try {
				// For example, a last item posted at 1400000000 requests the page after that time.
				lastTime = Integer.parseInt(items.get(items.size() - 1).posttime);
			} catch (NumberFormatException e) {
				// An unparsable cursor keeps the previous one.
			}
		}
		api.loadList(true, isVideo, urlTag, lastTime, callback);
	}

	ResultCallback<NewArticleListJson> callback = new ListLoadCallback(this);

	private void loadData() {
		api = new VideoListApi(context);
		response = api.loadList(true, isVideo, urlTag, lastTime, callback);
        if (response != null && response.posts != null) {
            totalCount = response.count;
            // The adapter then shows the same list object that the callback later clears and
            // fills.
            items = response.posts;
            adapter.setVideos(items);
            adapter.notifyDataSetChanged();
        }
	}

	private void saveLoadTime() {
		SharedPreferences.Editor edit = prefs.edit();
		edit.putLong(urlTag, System.currentTimeMillis());
		edit.commit();
	}

	// the list is reloaded when the last load is older than five minutes
	private boolean isCacheExpired() {
		lastLoadTime = prefs.getLong(urlTag, 0);
		// A missing key reads as 0, so a tab that was never loaded counts as expired.
		return System.currentTimeMillis() - lastLoadTime > 300000L;
	}

	public static VideoListFragment newInstance(String url, String urlTag, boolean isVideo) {
		VideoListFragment f = new VideoListFragment();
		Bundle bundle = new Bundle();
		bundle.putString("url_tag", urlTag);
		bundle.putBoolean("isVideo", isVideo);
		f.setArguments(bundle);
		return f;
	}
}
