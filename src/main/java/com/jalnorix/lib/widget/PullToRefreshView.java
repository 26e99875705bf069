/*
 * After inflation, sets itself as the scroll listener of each direct list child and turns a scroll
 * to the list end into one onLoadMore call. footerRefreshing blocks further calls until the owner
 * calls onFooterRefreshComplete. The owner must call it after every load, including a failed one,
 * or loading stops for good.
 */
package com.jalnorix.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

/**
 * 包住一个列表(ListView/GridView)的容器：列表滚到底部时通知 OnLoadMoreListener 加载更多，
 * 直到 onFooterRefreshComplete 才会再次通知。
 */
public class PullToRefreshView extends LinearLayout implements AbsListView.OnScrollListener {

	private boolean pullRefreshEnabled = true;
	private boolean footerRefreshing = false;
	private OnLoadMoreListener footerListener;

	public PullToRefreshView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Only direct AbsListView children are hooked, and only those present at inflation.
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child instanceof AbsListView) ((AbsListView) child).setOnScrollListener(this);
		}
	}

	public void setPullRefreshEnabled(boolean enabled) {
		pullRefreshEnabled = enabled;
	}

	public void setOnFooterRefreshListener(OnLoadMoreListener listener) {
		footerListener = listener;
	}

	public void onFooterRefreshComplete() {
		footerRefreshing = false;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// 最后一项可见且列表超出一屏时加载下一页
		if (totalItemCount > 0 && firstVisibleItem > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
				&& !footerRefreshing && footerListener != null) {
			// Example: 20 items with rows 15 to 19 visible gives 15 + 5 >= 20, so loading starts.
			// A list that fits on one screen keeps first item 0 and never loads. The flag is set
			// before the call, so a scroll during onLoadMore does not fire again.
			footerRefreshing = true;
			footerListener.onLoadMore(this);
		}
	}
}
