/*
 * Pages sideways through a window of up to three adapter views held in loadedViews. A drag scrolls
 * that window directly. On release the Scroller animates to a child, and when the animation ends
 * computeScroll reloads the window around the new adapter position and reports the switch to
 * showTitle and the indicator. Auto flow posts flowTask on a main-looper Handler, and each step
 * snaps one child right through the same path. currentPosition and childIndex must change
 * together, since layout scrolls by childIndex and the indicator offset uses both.
 */
package com.jalnorix.lib.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Scroller;

import java.util.LinkedList;

/**
 * Horizontal, paged flow of adapter views (a banner). Only the current item and its two
 * neighbours are attached; a swipe or the auto flow moves one item at a time. Adapters usually
 * report an endless count and fold positions onto their list, so the side buffer gives the real
 * item count that the indicator draws.
 */
public class ViewFlow extends AdapterView<Adapter> {

	/**
	 * Fling speed in pixels per second above which a release moves one item, however short the
	 * drag was.
	 */
	private static final int SNAP_VELOCITY = 1000;
	private static final int TOUCH_STATE_REST = 0;
	private static final int TOUCH_STATE_SCROLLING = 1;

	public Adapter adapter;
	/** Adapter position of the current item. */
	public int currentPosition;
	/** Index of the current item among the attached children. */
	public int childIndex;
	public int selectedPosition;
	/** Number of real items (the side buffer). */
	public int viewCount;
	public long flowInterval = 3000;
	public Handler flowHandler;
	public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

	private final LinkedList<View> loadedViews = new LinkedList<View>();
	private Scroller scroller;
	private VelocityTracker velocityTracker;
	private int touchState = TOUCH_STATE_REST;
	private float lastMotionX;
	private int touchSlop;
	private int maximumVelocity;
	/**
	 * Child index the running snap heads to, or -1 when no switch is pending.
	 */
	private int nextScreen = -1;
	private FlowIndicator indicator;
	private DataSetObserver dataObserver;
	private boolean autoFlow;
	/**
	 * Reposts itself after each run until stopAutoFlow or detaching removes it. It skips the step
	 * during a touch and never advances with a side buffer of 0 or 1.
	 */
	private final Runnable flowTask = new Runnable() {
		@Override
		public void run() {
			// 轮播：有多个条目时前进一个，然后再排下一次
			if (getChildCount() > 0 && viewCount > 1 && touchState == TOUCH_STATE_REST) {
				snapToScreen(childIndex + 1);
			}
			flowHandler.postDelayed(this, flowInterval);
		}
	};

	public ViewFlow(Context context) {
		super(context);
		init();
	}

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		scroller = new Scroller(getContext());
		ViewConfiguration configuration = ViewConfiguration.get(getContext());
		touchSlop = configuration.getScaledTouchSlop();
		maximumVelocity = configuration.getScaledMaximumFlingVelocity();
		flowHandler = new Handler(Looper.getMainLooper());
	}

	/**
	 * Must be set to the real item count for auto flow to advance.
	 */
	public void setSideBuffer(int count) {
		viewCount = count;
	}

	public int getViewsCount() {
		return viewCount;
	}

	public void setTimeSpan(long interval) {
		flowInterval = interval;
	}

	/**
	 * Removing any pending post first keeps only one flowTask queued.
	 */
	public void startAutoFlow() {
		stopAutoFlow();
		autoFlow = true;
		flowHandler.postDelayed(flowTask, flowInterval);
	}

	public void stopAutoFlow() {
		autoFlow = false;
		flowHandler.removeCallbacks(flowTask);
	}

	public void setFlowIndicator(FlowIndicator flowIndicator) {
		indicator = flowIndicator;
		indicator.setViewFlow(this);
	}

	@Override
	public Adapter getAdapter() {
		return adapter;
	}

	/**
	 * Unregistering from the old adapter stops its changes from reloading this flow. Every call
	 * starts again at position 0.
	 */
	@Override
	public void setAdapter(Adapter newAdapter) {
		if (adapter != null && dataObserver != null) {
			adapter.unregisterDataSetObserver(dataObserver);
		}
		adapter = newAdapter;
		if (adapter != null) {
			dataObserver = new DataSetObserver() {
				@Override
				public void onChanged() {
					refreshViews();
				}
			};
			adapter.registerDataSetObserver(dataObserver);
		}
		setSelection(0);
	}

	@Override
	public View getSelectedView() {
		return childIndex < loadedViews.size() ? loadedViews.get(childIndex) : null;
	}

	@Override
	public void setSelection(int position) {
		// An empty or missing adapter leaves the attached views and positions as they are.
		if (adapter == null || adapter.getCount() == 0) return;
		// Example: -3 gives 0, and 10 with a count of 4 gives 3.
		position = Math.max(0, Math.min(position, adapter.getCount() - 1));
		selectedPosition = position;
		// Stopping the scroller and clearing nextScreen keeps computeScroll from applying a switch
		// left over from the old position.
		scroller.forceFinished(true);
		nextScreen = -1;
		loadViews(position);
		notifySwitched();
	}

	/** Rebinds the attached views at the current position. */
	public void refreshViews() {
		// Clamping means a list that shrank to 4 items reloads around position 3.
		if (adapter != null && adapter.getCount() > 0) {
			loadViews(Math.min(currentPosition, adapter.getCount() - 1));
		}
	}

	/** Attaches the views of position and its neighbours, reusing the old ones. */
	private void loadViews(int position) {
		// The old children go back to getView as convert views in order, so an adapter that
		// recycles can reuse them.
		LinkedList<View> recycled = new LinkedList<View>(loadedViews);
		loadedViews.clear();
		removeAllViewsInLayout();
		// Long math keeps position + 1 from wrapping negative when position is Integer.MAX_VALUE.
		int last = (int) Math.min((long) adapter.getCount() - 1, (long) position + 1);
		// Example: position 5 of 10 loads 4, 5 and 6 with childIndex 1, while position 0 loads 0
		// and 1 with childIndex 0.
		for (int i = Math.max(0, position - 1); i <= last; i++) {
			View convertView = recycled.isEmpty() ? null : recycled.removeFirst();
			View child = adapter.getView(i, convertView, this);
			LayoutParams params = child.getLayoutParams();
			if (params == null) {
				params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			}
			addViewInLayout(child, -1, params, true);
			loadedViews.add(child);
			if (i == position) childIndex = loadedViews.size() - 1;
		}
		currentPosition = position;
		requestLayout();
		invalidate();
	}

	private void notifySwitched() {
		if (adapter instanceof FlowAdapter) {
			((FlowAdapter) adapter).showTitle(currentPosition);
		}
		if (indicator != null) {
			indicator.onSwitched(getSelectedView(), currentPosition);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Every child gets exactly the flow's width. The height is the tallest child unless the
		// parent fixes it.
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
		int height = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.measure(childWidthSpec, heightMeasureSpec);
			height = Math.max(height, child.getMeasuredHeight());
		}
		if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
			height = MeasureSpec.getSize(heightMeasureSpec);
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int childLeft = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != View.GONE) {
				int childWidth = child.getMeasuredWidth();
				child.layout(childLeft, 0, childLeft + childWidth, child.getMeasuredHeight());
				childLeft += childWidth;
			}
		}
		// The view scrolls to the current child only at rest, so it never jumps during a drag or a
		// snap.
		if (touchState == TOUCH_STATE_REST && scroller.isFinished()) {
			scrollTo(childIndex * getWidth(), 0);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Takes the gesture from the children once a move passes the touch slop, or when a snap is
		// still running at the down event. The parent is then asked not to intercept.
		int action = ev.getAction();
		if (action == MotionEvent.ACTION_DOWN) {
			lastMotionX = ev.getX();
			touchState = scroller.isFinished() ? TOUCH_STATE_REST : TOUCH_STATE_SCROLLING;
		} else if (action == MotionEvent.ACTION_MOVE) {
			if (Math.abs(ev.getX() - lastMotionX) > touchSlop) {
				touchState = TOUCH_STATE_SCROLLING;
				lastMotionX = ev.getX();
				if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
			}
		} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			touchState = TOUCH_STATE_REST;
		}
		return touchState != TOUCH_STATE_REST;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (getChildCount() == 0) return false;
		if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
		velocityTracker.addMovement(ev);
		float x = ev.getX();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (!scroller.isFinished()) scroller.abortAnimation();
			lastMotionX = x;
			touchState = TOUCH_STATE_SCROLLING;
			break;
		case MotionEvent.ACTION_MOVE:
			int deltaX = (int) (lastMotionX - x);
			lastMotionX = x;
			// Example: with three children 1000 wide, the scroll stays between 0 and 2000.
			int maxX = (getChildCount() - 1) * getWidth();
			int target = Math.max(0, Math.min(getScrollX() + deltaX, maxX));
			scrollBy(target - getScrollX(), 0);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Positive velocity means the finger moved right, so the previous child comes back.
			velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
			int velocityX = (int) velocityTracker.getXVelocity();
			if (velocityX > SNAP_VELOCITY && childIndex > 0) {
				snapToScreen(childIndex - 1);
			} else if (velocityX < -SNAP_VELOCITY && childIndex < getChildCount() - 1) {
				snapToScreen(childIndex + 1);
			} else {
				snapToDestination();
			}
			velocityTracker.recycle();
			velocityTracker = null;
			touchState = TOUCH_STATE_REST;
			break;
		}
		return true;
	}

	private void snapToDestination() {
		int width = getWidth();
		// Rounds to the nearest child: width 1000 and scroll 1600 give (1600 + 500) / 1000 = 2. A
		// zero width stays on the current child instead of dividing by zero.
		snapToScreen(width == 0 ? childIndex : (getScrollX() + width / 2) / width);
	}

	public void snapToScreen(int whichScreen) {
		whichScreen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));
		nextScreen = whichScreen;
		int delta = whichScreen * getWidth() - getScrollX();
		// The animation takes 2 ms per pixel, so a 1080-pixel page takes 2160 ms.
		scroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta) * 2);
		invalidate();
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		} else if (nextScreen != -1) {
			// Example: at position 5 with childIndex 1, a snap to child 2 loads position 6 with
			// children 5, 6 and 7. Layout then scrolls to childIndex 1, so the same item stays on
			// screen.
			int moved = nextScreen - childIndex;
			nextScreen = -1;
			if (moved != 0) {
				loadViews(currentPosition + moved);
				notifySwitched();
			}
		}
	}

	@Override
	protected void onScrollChanged(int h, int v, int oldh, int oldv) {
		super.onScrollChanged(h, v, oldh, oldv);
		if (indicator != null) {
			// The indicator gets the offset of the whole flow, not of the attached children.
			int offset = (currentPosition - childIndex) * getWidth();
			// Example: position 6 at childIndex 1 with width 1000 adds 5000, so a scroll of 1000
			// reaches the indicator as 6000.
			indicator.onScrolled(h + offset, v, oldh + offset, oldv);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// autoFlow stays set, so onAttachedToWindow restarts the flow.
		flowHandler.removeCallbacks(flowTask);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (autoFlow) startAutoFlow();
	}
}
