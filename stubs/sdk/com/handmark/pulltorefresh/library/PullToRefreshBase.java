package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Plain stand-in for handmark's PullToRefresh library (not the real library), written from its
 * callers: a vertical container around the refreshable view. Dragging down at the top (or up at
 * the bottom) further than a threshold and letting go starts a refresh and calls the listener;
 * onRefreshComplete ends it. A text label shows the pull, release and refreshing states.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout implements ILoadingLayout {

	public enum Mode {
		DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH, MANUAL_REFRESH_ONLY;

		boolean permitsPullFromStart() {
			return this == PULL_FROM_START || this == BOTH;
		}

		boolean permitsPullFromEnd() {
			return this == PULL_FROM_END || this == BOTH;
		}
	}

	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	private final T refreshableView;
	private final TextView headerLabel;
	private final TextView footerLabel;
	private Mode mode = Mode.PULL_FROM_START;
	private OnRefreshListener<T> onRefreshListener;
	private OnRefreshListener2<T> onRefreshListener2;
	private boolean refreshing;
	private float downY;
	private int pulling; // 0 none, 1 from start, -1 from end
	private final int touchSlop;
	private final int threshold;
	private CharSequence pullLabel = "下拉刷新";
	private CharSequence releaseLabel = "松开刷新";
	private CharSequence refreshingLabel = "正在载入...";

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// A fixed 60 dp pull arms the refresh in this stub, and the content never moves; the
		// library instead slides the content with the finger and arms the refresh at its header's
		// height.
		threshold = (int) (60 * context.getResources().getDisplayMetrics().density);
		headerLabel = createLabel(context);
		footerLabel = createLabel(context);
		refreshableView = createRefreshableView(context, attrs);
		addView(headerLabel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		addView(footerLabel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	private static TextView createLabel(Context context) {
		TextView label = new TextView(context);
		label.setGravity(Gravity.CENTER);
		label.setPadding(0, 16, 0, 16);
		label.setVisibility(GONE);
		return label;
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** The view is scrolled to its very top. */
	protected abstract boolean isReadyForPullStart();

	/** The view is scrolled to its very end. */
	protected abstract boolean isReadyForPullEnd();

	public final T getRefreshableView() {
		return refreshableView;
	}

	public final void setMode(Mode mode) {
		this.mode = mode;
	}

	public final Mode getMode() {
		return mode;
	}

	public final void setOnRefreshListener(OnRefreshListener<T> listener) {
		onRefreshListener = listener;
		onRefreshListener2 = null;
	}

	public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
		onRefreshListener2 = listener;
		onRefreshListener = null;
	}

	public final ILoadingLayout getLoadingLayoutProxy() {
		return this;
	}

	@Override
	public void setPullLabel(CharSequence label) {
		pullLabel = label;
	}

	@Override
	public void setReleaseLabel(CharSequence label) {
		releaseLabel = label;
	}

	@Override
	public void setRefreshingLabel(CharSequence label) {
		refreshingLabel = label;
	}

	public final boolean isRefreshing() {
		return refreshing;
	}

	/**
	 * Only clears the flag and hides the labels at once, unlike the library, which scrolls its
	 * header back out of view.
	 */
	public final void onRefreshComplete() {
		refreshing = false;
		headerLabel.setVisibility(GONE);
		footerLabel.setVisibility(GONE);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (refreshing || mode == Mode.DISABLED || mode == Mode.MANUAL_REFRESH_ONLY) return false;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			pulling = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = event.getY() - downY;
			if (dy > touchSlop && mode.permitsPullFromStart() && isReadyForPullStart()) {
				pulling = 1;
			} else if (dy < -touchSlop && mode.permitsPullFromEnd() && isReadyForPullEnd()) {
				pulling = -1;
			}
			break;
		}
		return pulling != 0;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (pulling == 0) return false;
		float dy = event.getY() - downY;
		boolean released = Math.abs(dy) >= threshold;
		TextView label = pulling > 0 ? headerLabel : footerLabel;
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			// This stub shows only a plain text label, where the library shows an animated loading
			// header.
			label.setVisibility(VISIBLE);
			label.setText(released ? releaseLabel : pullLabel);
			break;
		case MotionEvent.ACTION_UP:
			if (released) {
				startRefresh(pulling > 0);
			} else {
				label.setVisibility(GONE);
			}
			pulling = 0;
			break;
		case MotionEvent.ACTION_CANCEL:
			label.setVisibility(GONE);
			pulling = 0;
			break;
		}
		return true;
	}

	private void startRefresh(boolean fromStart) {
		refreshing = true;
		TextView label = fromStart ? headerLabel : footerLabel;
		label.setVisibility(VISIBLE);
		label.setText(refreshingLabel);
		if (onRefreshListener != null) {
			onRefreshListener.onRefresh(this);
		} else if (onRefreshListener2 != null) {
			if (fromStart) onRefreshListener2.onPullDownToRefresh(this);
			else onRefreshListener2.onPullUpToRefresh(this);
		}
	}
}
