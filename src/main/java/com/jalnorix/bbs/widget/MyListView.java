/*
 * A ListView with a pull-to-refresh header and a load-more footer. The header is hidden by a
 * negative top padding equal to its measured height. onTouchEvent moves it through the headerState
 * values as the user drags from the top, and a release past the threshold calls the listener's
 * onRefresh. onScroll calls onLoadMore once the footer scrolls into view, unless a load is running
 * or allLoaded is set. Callers end each cycle with refreshComplete, finishLoadMore or
 * showAllLoaded to restore the views.
 */
package com.jalnorix.bbs.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalnorix.bbs.R;

import java.util.Date;

/**
 * 自定义ListView，支持 增加头部和尾部、下拉刷新数据、上拉获取更多数据
 */
public class MyListView extends ListView implements AbsListView.OnScrollListener {

	/**
	 * Header height, measured once in initView. It is both the hiding offset and the damped drag
	 * distance that arms a refresh.
	 */
	private int headHeight;
	private int headWidth;
	private int firstVisibleItem;// 显示当前第几个view，用于判断headerview的显示和隐藏
	private boolean pulling;// 正在拉动
	/**
	 * Y where the current pull began; drag distance is measured from here.
	 */
	private int touchStartY;
	private boolean arrowFlipped;// 箭头翻转


	private LinearLayout headView;
	private LinearLayout footView;
	private TextView headTipsTextView;
	private TextView headLastUpdatedTextView;
	private ImageView headArrowImageView;
	private ProgressBar headProgressBar;
	private ProgressBar footProgressBar;
	private TextView footTipsTextView;
	int footState;// 2:正在加载 3:普通状态
	boolean allLoaded = false;
	private int headerState;// 0:松开刷新 1:下拉刷新 2:正在刷新 3:刷新完成

	/**
	 * 箭头翻转
	 */
	private RotateAnimation rotateUpAnimation;
	private RotateAnimation rotateDownAnimation;
	private LayoutInflater inflater;
	private Context context;
	private boolean haveScrollbar = true;
	/**
	 * 可以下拉刷新
	 */
	private boolean pulldownRefreshEnable = true;
	private ListLoadListener refreshListener;

	public MyListView(Context context) {
		super(context);
		this.context = context;
		initView(context);
	}

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView(context);

	}

	public MyListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initView(context);

	}

	private void initView(Context context) {
		/**
		 * 初始化：获取资源，设置headview，并设置flag标识，初始化箭头动画
		 */
		inflater = LayoutInflater.from(context);
		headView = (LinearLayout) inflater.inflate(R.layout.mylistview_head, null);

		headArrowImageView = (ImageView) headView.findViewById(R.id.head_arrowImageView);
		/**
		 * 箭头图片设置最小宽度和高度
		 */
		headArrowImageView.setMinimumWidth(70);
		headArrowImageView.setMinimumHeight(50);
		headProgressBar = (ProgressBar) headView.findViewById(R.id.head_progressBar);
		headTipsTextView = (TextView) headView.findViewById(R.id.head_tipsTextView);

		headLastUpdatedTextView = (TextView) headView.findViewById(R.id.head_lastUpdatedTextView);
		// The header is measured before it is attached, so its height is known for the hiding
		// padding and the drag threshold.
		measureChild(headView);
		headHeight = headView.getMeasuredHeight();
		headWidth = headView.getMeasuredWidth();

		// A top padding of minus its height pushes the content out of view; e.g. a 60 px header
		// gets padding -60.
		headView.setPadding(0, -1 * headHeight, 0, 0);
		// 需要调用。否则可能会看不到整个headView
		headView.invalidate();

		footView = (LinearLayout) inflater.inflate(R.layout.mylistview_foot, null);
		footTipsTextView = (TextView) footView.findViewById(R.id.foot_tipsTextView);
		footProgressBar = (ProgressBar) footView.findViewById(R.id.foot_progressBar);
		footView.setOnClickListener(new ListFooterClickListener(this));
		// Both are added as not selectable.
		addHeaderView(headView, null, false);
		addFooterView(footView, null, false);
		// The list listens to its own scrolling to trigger load-more.
		setOnScrollListener(this);

		// 动画效果
		rotateUpAnimation = new RotateAnimation(0f, -180f, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateUpAnimation.setInterpolator(new LinearInterpolator());
		rotateUpAnimation.setDuration(100);
		// fillAfter keeps the arrow at its final angle after the 100 ms turn.
		rotateUpAnimation.setFillAfter(true);

		rotateDownAnimation = new RotateAnimation(-180f, 0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateDownAnimation.setInterpolator(new LinearInterpolator());
		rotateDownAnimation.setDuration(100);
		rotateDownAnimation.setFillAfter(true);

		// 初始化headview和footview状态
		headerState = 3;
		footState = 3;

	}

	private void measureChild(View view) {
		/**
		 * 获得view的LayoutParams.传入View的高度宽度标识
		 */
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		// 如果为空，重新new一个
		if (lp == null) {
			// Fallback for a view inflated with a null parent, which has no layout params yet.
			lp = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		}
		// 获取widthMeasureSpec
		int widthMeasureSpec = ViewGroup.getChildMeasureSpec(0, 0, lp.width);
		// 高度
		int lpHeight = lp.height;
		int heightMeasureSpec;
		// A positive fixed height is used exactly. MATCH_PARENT, WRAP_CONTENT or 0 fall to
		// UNSPECIFIED, so the header measures to its content.
		if (lpHeight > 0) {
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
		} else {
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		}
		view.measure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * 更新View ，根据状态来确定View
	 */
	private void updateFooterView() {
		// Only states 2 and 3 change the footer; any other value leaves it as it is.
		switch (footState) {
		case 3:
			footProgressBar.setVisibility(View.GONE);
			footTipsTextView.setText("点击获取更多");
			break;
		case 2:
			footProgressBar.setVisibility(View.VISIBLE);
			footTipsTextView.setText("正在加载...");
			break;
		}
	}

	private void updateHeaderView() {

		switch (headerState) {
		case 0:// 松开刷新
			headArrowImageView.setVisibility(View.VISIBLE);
			headProgressBar.setVisibility(View.GONE);
			headTipsTextView.setVisibility(View.VISIBLE);
			headLastUpdatedTextView.setVisibility(View.VISIBLE);
			headArrowImageView.clearAnimation();
			headArrowImageView.startAnimation(rotateUpAnimation);
			headTipsTextView.setText("松开刷新");
			break;
		case 1:// 下拉刷新
			headProgressBar.setVisibility(View.GONE);
			headTipsTextView.setVisibility(View.VISIBLE);
			headLastUpdatedTextView.setVisibility(View.VISIBLE);
			headArrowImageView.clearAnimation();
			headArrowImageView.setVisibility(View.VISIBLE);
			// After the release-to-refresh pose the arrow is turned back down; otherwise it is
			// already pointing down.
			if (arrowFlipped) {
				arrowFlipped = false;
				headArrowImageView.clearAnimation();
				headArrowImageView.startAnimation(rotateDownAnimation);
				headTipsTextView.setText("下拉刷新");
			} else {
				headTipsTextView.setText("下拉刷新");
			}
			break;
		case 2:// 正在刷新
			// Zero padding shows the whole header while the refresh runs.
			headView.setPadding(0, 0, 0, 0);
			headProgressBar.setVisibility(View.VISIBLE);
			headArrowImageView.clearAnimation();
			headArrowImageView.setVisibility(View.GONE);
			headTipsTextView.setText("正在刷新...");
			headLastUpdatedTextView.setVisibility(View.VISIBLE);
			break;
		case 3:// 刷新完成
			// Hides the header again by its measured height.
			headView.setPadding(0, -1 * headHeight, 0, 0);
			headProgressBar.setVisibility(View.GONE);
			headArrowImageView.clearAnimation();
			headArrowImageView.setImageResource(R.drawable.arrow);
			headTipsTextView.setText("下拉刷新");
			headLastUpdatedTextView.setVisibility(View.VISIBLE);
			break;
		}
	}

	/**
	 * Puts the footer into its loading state and calls onLoadMore. Without a listener nothing
	 * changes, so onScroll can try again on the next scroll.
	 */
	final void startRefresh() {
		if (refreshListener != null) {
			footState = 2;
			updateFooterView();
			refreshListener.onLoadMore();
		}
	}

	/**
	 * Called when a pull is released past the threshold; forwards to the listener's onRefresh.
	 */
	private void loadMore() {
		if (refreshListener != null) {
			refreshListener.onRefresh();
		}
	}

	/**
	 * 完成加载更多,new datas
	 */

	public void finishLoadMore() {
		// Leaving the loading state lets onScroll start another load the next time the footer
		// shows.
		footState = 3;
		updateFooterView();
	}

	public void setFooterEnable(boolean enable) {
		if (footView != null) {
			// From Ice Cream Sandwich the footer is added or removed. On older releases, disabling
			// empties the footer's children and enabling only makes it visible, so removed
			// children don't come back.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				if (enable) {
					addFooterView(footView, null, false);
				} else {
					removeFooterView(footView);
				}
			} else {
				if (enable) {
					footView.setVisibility(View.VISIBLE);
				} else {
					footView.removeAllViews();
				}
			}
		}
	}

	public void showAllLoaded() {
		allLoaded = true;
		footProgressBar.setVisibility(View.GONE);
		// Only header and footer rows left means the adapter is empty: e.g. one header, one footer
		// and getCount 2 give the no-data text.
		if (getHeaderViewsCount() + getFooterViewsCount() == getCount()) {
			footTipsTextView.setText("暂无数据");
		} else {
			footTipsTextView.setText("已加载全部");
		}
	}

	/**
	 * 设置可加载headView,兼容旧版本
	 * 
	 * @param enable
	 */
	public void setHeaderEnable(boolean enable) {

		if (headView != null) {
			// On older releases the header stays attached and only the pull gesture is switched.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				if (enable) {
					addHeaderView(headView, null, false);
				} else {
					removeHeaderView(headView);
				}
			} else {
				if (enable) {
					setPulldownRefreshEnable(true);
				} else {
					setPulldownRefreshEnable(false);
				}
			}

		}
	}

	/**
	 * 完成刷新
	 */
	public void refreshComplete() {
		headerState = 3;
		headLastUpdatedTextView.setText("最近更新:" + new Date().toLocaleString());
		updateHeaderView();
		// Clears allLoaded so loading more can start again after a refresh.
		resetFooter();// 重置footerview的状态
	}

	/**
	 * 重置footview的状态，以便获得更多
	 */
	public void resetFooter() {
		footState = 3;
		allLoaded = false;
		updateFooterView();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (haveScrollbar == false) {
			// Without scrollbars the list is measured AT_MOST a huge height so it sizes to all its
			// rows. Shifting right by 2 keeps the size inside the bits a MeasureSpec leaves beside
			// its two mode bits.
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		} else {

			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Saved for onTouchEvent, which only starts a pull at the top of the list.
		this.firstVisibleItem = firstVisibleItem;
		try {
			/**
			 * view.getPositionForView(footView)==view.getLastVisiblePosition
			 * () 当前ListView里面中显示的最后一个Item(即最下面)的位置需要加载了
			 * 即加载数据和最后一项位置是否相等、需要满足这两个条件才行
			 */
			if (footState != 2
					&& view.getPositionForView(footView) == view.getLastVisiblePosition()) {
				// The footer is the last visible row and no load is running. Either the next page
				// is loaded, or the end-of-list text is shown once everything is loaded.
				if (!allLoaded) {
					startRefresh();// 加载更多
				} else {
					showAllLoaded();
				}

			}
		} catch (Exception e) {
			/**
			 * Exception for getPositionForView. Ignore it
			 */
		}
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	/**
	 * 根据触摸改变下拉刷新
	 */
	public boolean onTouchEvent(MotionEvent ev) {

		// Every event still reaches ListView's onTouchEvent at the end, so normal scrolling keeps
		// working.
		if (pulldownRefreshEnable) {

			switch (ev.getAction()) {

			case MotionEvent.ACTION_DOWN:

				// 必须是顶部（即要显示headview）
				if (firstVisibleItem == 0 && !pulling) {
					pulling = true;
					touchStartY = (int) ev.getY();
				}
				break;
			case MotionEvent.ACTION_MOVE:
				int currentY = (int) ev.getY();
				// A drag that reaches the top of the list mid-gesture starts the pull from where
				// it got there.
				if (!pulling && firstVisibleItem == 0) {
					pulling = true;
					touchStartY = currentY;
				}

				// States 2 and 4 are left alone. The drag distance is divided by 3 below to damp
				// the pull: with headHeight 60, a 150 px drag gives 50 (state 1) and a 180 px drag
				// gives 60 (state 0).
				if (headerState != 2 && pulling
						&& headerState != 4) {

					if (headerState == 0) {

						// Holds the list at its first row while the header is being pulled.
						setSelection(0);

						// 往上推了，推到了屏幕足够掩盖head的程度，但是还没有推到全部掩盖的地步
						if (((currentY - touchStartY) / 3 < headHeight) && (currentY - touchStartY > 0)) {
							headerState = 1;
							updateHeaderView();
						} else if (currentY - touchStartY <= 0) {
							headerState = 3;
							updateHeaderView();
						}
					}

					if (headerState == 1) {

						setSelection(0);

						// Crossing the threshold flips the arrow; arrowFlipped tells the next
						// state 1 update to turn it back.
						if ((currentY - touchStartY) / 3 >= headHeight) {
							headerState = 0;
							arrowFlipped = true;
							updateHeaderView();
						}

						else if (currentY - touchStartY <= 0) {
							headerState = 3;
							updateHeaderView();
						}
					}

					// A downward drag from the idle state starts showing the header.
					if (headerState == 3 && currentY - touchStartY > 0) {
						headerState = 1;
						updateHeaderView();
					}

					// 更新headview 的size
					if (headerState == 1) {
						// Padding grows from -headHeight toward 0 with the damped drag: headHeight
						// 60 and a 90 px drag give -30, half the header visible.
						if ((currentY - touchStartY) / 3 <= headHeight) {
							headView.setPadding(0, -1 * headHeight + (currentY - touchStartY) / 3, 0, 0);
						}
					}
					// Same formula in state 0. Because the update only runs while drag/3 <=
					// headHeight, the padding never goes above 0.
					if (headerState == 0) {
						if ((currentY - touchStartY) / 3 <= headHeight) {
							headView.setPadding(0, (currentY - touchStartY) / 3 - headHeight, 0, 0);
						}
					}

				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:

				if (headerState != 2 && headerState != 4) {
					if (headerState == 3) {
						// do nothing
					}
					// Released short of the threshold, so the header is hidden.
					if (headerState == 1) {
						headerState = 3;
						updateHeaderView();
					}
					// Released past the threshold: the header is shown fully and onRefresh is
					// called through loadMore. The state 1 check runs first, so a release in state
					// 1 cannot fall into this branch.
					if (headerState == 0) {
						headerState = 2;
						updateHeaderView();
						loadMore();
					}
				}

				// Reset so the next gesture must start a new pull.
				pulling = false;
				arrowFlipped = false;
				break;
			}

		}
		return super.onTouchEvent(ev);
	}

	/**
	 * 更新headview 的最新时间
	 */
	public void setAdapter(BaseAdapter adapter) {
		// Only calls whose argument is typed BaseAdapter reach this overload and stamp the time;
		// other adapters go straight to ListView.setAdapter(ListAdapter).
		headLastUpdatedTextView.setText("最近更新:" + new Date().toLocaleString());
		super.setAdapter(adapter);
	}

	public void setHaveScrollbar(boolean haveSrollbar) {
		this.haveScrollbar = haveSrollbar;
	}

	public void setPulldownRefreshEnable(boolean enable) {
		pulldownRefreshEnable = enable;
	}

	/**
	 * 设置刷新监听器
	 * 
	 * @param l
	 */
	public void setonRefreshListener(ListLoadListener l) {
		refreshListener = l;
	}
}
