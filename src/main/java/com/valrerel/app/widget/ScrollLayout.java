/*
 * Lays its visible children left to right, each measured with the parent's own specs, and pages
 * through them by scrolling this view's content. Touches move the content with the finger. On
 * release, the horizontal travel since the down event picks the page, and a Scroller animates the
 * snap frame by frame through computeScroll. currentScreen is the page that snapToScreen chose
 * last, and every release is measured from it.
 */
package com.valrerel.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Pages laid side by side, one screen wide each: a horizontal swipe snaps to the next or previous
 * page and tells the ScrollListener which page now shows.
 */
public class ScrollLayout extends ViewGroup {
	private final Scroller scroller;
	private int currentScreen;
	private float lastX;
	private float downX;
	private ScrollListener scrollListener;

	public ScrollLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
	}

	public void setScrollListener(ScrollListener listener) {
		scrollListener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		for (int i = 0; i < getChildCount(); i++)
			getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int left = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != View.GONE) {
				child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
				left += child.getMeasuredWidth();
			}
		}
	}

	public void snapToScreen(int whichScreen) {
		// Clamps to the child range, so a swipe past the first or the last page snaps back onto
		// it.
		whichScreen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));
		int delta = whichScreen * getWidth() - getScrollX();
		// The duration in milliseconds equals the distance in pixels, so a 540-pixel snap takes
		// 540 ms.
		scroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta));
		currentScreen = whichScreen;
		invalidate();
		if (scrollListener != null)
			scrollListener.onScreenChange(whichScreen);
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			// Each frame moves to the scroller's current position and asks for another frame until
			// the scroll finishes.
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			lastX = downX = ev.getX();
			return false;
		}
		// Takes the gesture from the children only once a move has gone more than 10 pixels
		// sideways from the down point, so taps and small moves still reach them.
		return ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > 10;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastX = downX = ev.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			scrollBy((int) (lastX - ev.getX()), 0);
			lastX = ev.getX();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			float dx = ev.getX() - downX;
			// Past a quarter of the width the page changes. With width 1080, a release 300 pixels
			// right of the down point goes to the previous page, while one 200 pixels away snaps
			// back to the current page.
			if (dx > getWidth() / 4)
				snapToScreen(currentScreen - 1);
			else if (dx < -getWidth() / 4)
				snapToScreen(currentScreen + 1);
			else
				snapToScreen(currentScreen);
			break;
		default:
			break;
		}
		return true;
	}
}
