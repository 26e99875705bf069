/*
 * Loads, refreshes and pages the second gift tab, requesting list type 2 and showing the rows in
 * adapter mode 2. The fragment is its own list listener and request callback: load and onRefresh
 * reset page to 0, and onLoadMore increments it before requesting. onResult clears items whenever
 * page is 0, then appends what arrived. The result handler reads the page field to decide between
 * replacing and appending, so page has to be set before each request.
 */
package com.jalnorix.bbs.ui.libao;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.db.entity.LiBaoListInfo;
import com.jalnorix.bbs.db.entity.LiBaoListJson;
import com.jalnorix.bbs.http.api.LiBaoApi;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.widget.ListLoadListener;
import com.jalnorix.bbs.widget.MyListView;
import com.jalnorix.bbs.widget.MyTabPage;
import com.jalnorix.bbs.widget.TabContent;

import java.util.ArrayList;
import java.util.List;

/**
 * Second tab: gifts open for taohao, requested as type 2 and shown in adapter mode 2. It is its own
 * list callback; page 0 replaces the rows, later pages append.
 */
public class LibaoTaohaoFragment extends TabContent implements ListLoadListener, ResultCallback<LiBaoListJson> {

    private View rootView;
    RelativeLayout loadView;
    private TextView loadMsgView;
    MyListView listView;
    LiBaoListAdapter adapter;
    List<LiBaoListInfo> items = new ArrayList<LiBaoListInfo>();
    /**
     * The page currently being requested, counted from 0, and shared between the request methods
     * and onResult.
     */
    int page = 0;
    private LiBaoApi api;

    public LibaoTaohaoFragment(MyTabPage tabPage, Context context) {
        super(tabPage, context);
    }

    @Override
    public View createView(LayoutInflater inflater) {
        rootView = LayoutInflater.from(context).inflate(R.layout.frame_libao_taohao, null);
        loadView = (RelativeLayout) rootView.findViewById(R.id.loadview);
        loadMsgView = (TextView) rootView.findViewById(R.id.loadview_msg);
        // The adapter keeps the same items list, so clearing or adding to items changes what it
        // shows.
        adapter = new LiBaoListAdapter(context, items, 2);
        listView = (MyListView) rootView.findViewById(R.id.libao_listview);
        listView.setonRefreshListener(this);
        listView.setAdapter(adapter);
        api = new LiBaoApi(context);
        return rootView;
    }

    @Override
    public void load() {
        // Resetting to 0 makes onResult replace the rows instead of appending to them.
        page = 0;
        api.getLiBaoList(2, page, this);
    }

    @Override
    public void onRefresh() {
        load();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request, so onResult sees the page that was asked for. It is not
        // decremented if the request fails.
        page++;
        api.getLiBaoList(2, page, this);
    }

    @Override
    public void onResult(LiBaoListJson data) {
        // Called on every result, including a failure, so the refresh indicator never stays
        // spinning.
        listView.refreshComplete();
        if (data == null) {
            loadMsgView.setText("获取数据失败");
            return;
        }
        loadView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        // On page 0 the old rows are cleared even when the new list is empty, so an empty first
        // page leaves an empty list.
        if (page <= 0) {
            items.clear();
        }
        // An empty later page adds nothing and marks the list as fully loaded. An empty page 0
        // shows neither state.
        if (data.List != null && data.List.size() > 0) {
            items.addAll(data.List);
            listView.finishLoadMore();
        } else if (page > 0) {
            listView.showAllLoaded();
        }
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }
}
