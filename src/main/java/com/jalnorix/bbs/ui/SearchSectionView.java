/*
 * Search tab that lists forum sections in a grid, paged in steps of 20 from page 0. createView
 * inflates the grid layout, disables pull-down refresh, hooks the footer to
 * SectionFooterRefreshListener and shows the loading dialog. setContent stores the keyword,
 * creates the requester and requests page 0. SectionResultCallback and SectionMoreCallback then
 * fill gridView, sections and adapter.
 */
package com.jalnorix.bbs.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.db.entity.Forum;
import com.jalnorix.bbs.http.api.ForumRequest;
import com.jalnorix.bbs.ui.adapter.ForumPlateAdapter;
import com.jalnorix.bbs.widget.LoadingDialogManager;
import com.jalnorix.lib.widget.PullToRefreshView;

import java.util.List;

public class SearchSectionView extends InflatableView{
	int pageIndex, pageSize;
	GridView gridView;
	String keyword;
	List<Forum> sections;
	ForumRequest requester;
	ForumPlateAdapter adapter;
	

	public SearchSectionView(Context context) {
		super(context);
	}

	@Override
	public View createView(LayoutInflater inflater) {
		pageIndex = 0;
		pageSize = 20;
		view = View.inflate(context, R.layout.search_section_gridview, null);
        // SectionResultCallback dismisses this dialog once the first page arrives.
        LoadingDialogManager.show(context);
        // 设置 OnFooterRefreshListener
        PullToRefreshView mainPullRefreshView = (PullToRefreshView) view.findViewById(R.id.main_pull_refresh_view);
        mainPullRefreshView.setPullRefreshEnabled(false);
        mainPullRefreshView.setOnFooterRefreshListener(new SectionFooterRefreshListener(this, mainPullRefreshView));
		return view;
	}
	
	
	/**
	 * 显示搜索内容
	 */
	@Override
	public void setContent(String content) {
		// The requester is kept for load-more requests from SectionFooterRefreshListener.
		requester = new ForumRequest(context);
		this.keyword = content;
		requester.loadForum(keyword, pageIndex, pageSize, new SectionResultCallback(this));
	}
}
