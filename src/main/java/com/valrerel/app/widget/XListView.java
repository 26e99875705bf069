/*
 * Wraps a ListView with a pull-to-refresh header and a load-more footer. onTouchEvent tracks the
 * finger: at the top it grows the header by the drag divided by 1.8, and at the bottom it grows
 * the footer's bottom margin the same way, setting each to its ready state past its threshold. On
 * release, a header taller than headerHeight starts a refresh and a footer margin over 50 starts a
 * load; the caller ends them with stopRefresh and stopLoadMore. Scroll events come to this view
 * first and are passed on to any listener the caller set.
 */
package com.valrerel.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrerel.app.R;

/**
 * A list with a pull-down header that asks for a refresh and a footer that asks for the next
 * page, either when pulled up or when tapped.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {
	private static final float PULL_RATIO = 1.8f;
	private static final int PULL_LOAD_MORE_DELTA = 50;

	private float lastY = -1;
	private AbsListView.OnScrollListener scrollListener;
	private XListViewListener listViewListener;
	private XListViewHeader headerView;
	RelativeLayout headerContentView;
	private TextView headerTimeView;
	int headerHeight;
	private boolean enablePullRefresh = true;
	private boolean refreshing = false;
	private XListViewFooter footerView;
	private boolean enablePullLoad;
	private boolean loadingMore;
	private boolean footerAdded = false;
	private int totalItemCount;

	public XListView(Context context) {
		super(context);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		// Registers with the superclass directly, because this class's setOnScrollListener only
		// stores the caller's listener, and onScroll must keep totalItemCount current.
		super.setOnScrollListener(this);
		headerView = new XListViewHeader(context);
		headerContentView = (RelativeLayout) headerView.findViewById(R.id.xlistview_header_content);
		headerTimeView = (TextView) headerView.findViewById(R.id.xlistview_header_time);
		addHeaderView(headerView);
		footerView = new XListViewFooter(context);
		headerView.getViewTreeObserver().addOnGlobalLayoutListener(new HeaderHeightListener(this));
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The footer goes last, and only once.
		if (!footerAdded) {
			footerAdded = true;
			addFooterView(footerView);
		}
		super.setAdapter(adapter);
	}

	public void setPullRefreshEnable(boolean enable) {
		enablePullRefresh = enable;
		headerContentView.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
	}

	public void setPullLoadEnable(boolean enable) {
		enablePullLoad = enable;
		if (!enable) {
			footerView.hide();
			footerView.setOnClickListener(null);
		} else {
			// Enabling clears loadingMore, so an unfinished earlier load does not block the next
			// one.
			loadingMore = false;
			footerView.show();
			// State 0 is the idle state that stopLoadMore also sets. The touch code sets 1 past
			// the pull threshold, and startLoadMore sets 2 while loading.
			footerView.setState(0);
			footerView.setOnClickListener(new LoadMoreClickListener(this));
		}
	}

	public void stopRefresh() {
		// Acts only while a refresh is running and does nothing otherwise.
		if (refreshing) {
			refreshing = false;
			headerView.setVisiableHeight(0);
			headerView.setState(0);
		}
	}

	public void stopLoadMore() {
		if (loadingMore) {
			loadingMore = false;
			footerView.setState(0);
		}
	}

	public void setRefreshTime(String time) {
		headerTimeView.setText(time);
	}

	public void setXListViewListener(XListViewListener l) {
		listViewListener = l;
	}

	@Override
	public void setOnScrollListener(AbsListView.OnScrollListener l) {
		scrollListener = l;
	}

	void startLoadMore() {
		// While a load is running, further pulls and taps are ignored.
		if (loadingMore)
			return;
		loadingMore = true;
		footerView.setState(2);
		if (listViewListener != null)
			listViewListener.onLoadMore();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// lastY is -1 after each release. When a gesture's first event here is not a down, its
		// position becomes the base for the delta.
		if (lastY == -1)
			lastY = ev.getRawY();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// Worked example: a 90-pixel drag down grows the header by 50 pixels. Once the visible
			// height passes headerHeight, the header shows state 1.
			if (enablePullRefresh && getFirstVisiblePosition() == 0 && (headerView.getVisiableHeight() > 0 || deltaY > 0)) {
				headerView.setVisiableHeight((int) (deltaY / PULL_RATIO) + headerView.getVisiableHeight());
				if (!refreshing)
					headerView.setState(headerView.getVisiableHeight() > headerHeight ? 1 : 0);
			} else if (enablePullLoad && getLastVisiblePosition() == totalItemCount - 1 && (footerView.getBottomMargin() > 0 || deltaY < 0)) {
				// An upward drag gives a negative deltaY, and negating it grows the margin. A
				// 90-pixel pull up adds 50, and past 50 in total the footer shows state 1.
				int height = footerView.getBottomMargin() + (int) (-deltaY / PULL_RATIO);
				footerView.setBottomMargin(height);
				if (!loadingMore)
					footerView.setState(height > PULL_LOAD_MORE_DELTA ? 1 : 0);
			}
			break;
		// Up, cancel and any other action end the gesture here.
		default:
			lastY = -1;
			if (getFirstVisiblePosition() == 0 && enablePullRefresh && headerView.getVisiableHeight() > headerHeight && !refreshing) {
				refreshing = true;
				headerView.setState(2);
				if (listViewListener != null)
					listViewListener.onRefresh();
			}
			if (getLastVisiblePosition() == totalItemCount - 1 && enablePullLoad && footerView.getBottomMargin() > PULL_LOAD_MORE_DELTA)
				startLoadMore();
			// A running refresh keeps its header open until stopRefresh collapses it.
			if (!refreshing)
				headerView.setVisiableHeight(0);
			// The footer margin always springs back; a load that started shows through the footer
			// state instead.
			footerView.setBottomMargin(0);
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null)
			scrollListener.onScrollStateChanged(view, scrollState);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// The touch checks use this value and treat the list as at its bottom when the last
		// visible position is totalItemCount - 1.
		this.totalItemCount = totalItemCount;
		if (scrollListener != null)
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		if (scrollListener instanceof XListViewScrollListener)
			((XListViewScrollListener) scrollListener).onScrollView(this);
	}
}
