package com.valrerel.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * A centre panel over a left and a right menu: openLeft and openRight slide the centre aside to
 * show a menu, close and a tap on the uncovered centre slide it back.
 */
public class SlidingMenu extends RelativeLayout {
	private static final long SLIDE_DURATION = 300L;
	private final FrameLayout leftFrame;
	private final FrameLayout rightFrame;
	private final SlidingView slidingView;
	private boolean open;

	public SlidingMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		leftFrame = new FrameLayout(context);
		rightFrame = new FrameLayout(context);
		slidingView = new SlidingView(context);
		addView(leftFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(rightFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(slidingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		leftFrame.setVisibility(View.INVISIBLE);
		rightFrame.setVisibility(View.INVISIBLE);
	}

	public void setLeftView(View view) {
		leftFrame.addView(view);
	}

	public void setRightView(View view) {
		rightFrame.addView(view);
	}

	public void setCenterView(View view) {
		slidingView.addView(view);
	}

	public SlidingView getSlidingView() {
		return slidingView;
	}

	/** The centre moves right by four fifths of the width, uncovering the left menu. */
	public void openLeft() {
		open = true;
		leftFrame.setVisibility(View.VISIBLE);
		rightFrame.setVisibility(View.INVISIBLE);
		slidingView.animate().translationX(getWidth() * 0.8f).setDuration(SLIDE_DURATION);
	}

	public void openRight() {
		open = true;
		rightFrame.setVisibility(View.VISIBLE);
		leftFrame.setVisibility(View.INVISIBLE);
		slidingView.animate().translationX(-getWidth() * 0.8f).setDuration(SLIDE_DURATION);
	}

	public void close() {
		open = false;
		slidingView.animate().translationX(0f).setDuration(SLIDE_DURATION);
	}

	/** True from openLeft or openRight until close. */
	public boolean isOpen() {
		return open;
	}

	public boolean isMenuOpen() {
		return isOpen();
	}

	public void closeMenu() {
		close();
	}

	/**
	 * The centre panel. A swipe from its edge opens a menu only when side swiping is enabled; a
	 * tap on it while a menu is open closes the menu.
	 */
	public class SlidingView extends FrameLayout {
		private boolean sideEnable = true;
		private float downX;

		SlidingView(Context context) {
			super(context);
		}

		public void setSideEnable(boolean enable) {
			sideEnable = enable;
		}

		@Override
		public boolean onInterceptTouchEvent(MotionEvent ev) {
			return open || super.onInterceptTouchEvent(ev);
		}

		@Override
		public boolean onTouchEvent(MotionEvent ev) {
			if (ev.getAction() == MotionEvent.ACTION_DOWN) {
				downX = ev.getX();
			} else if (ev.getAction() == MotionEvent.ACTION_UP) {
				float dx = ev.getX() - downX;
				if (open) {
					close();
				} else if (sideEnable && Math.abs(dx) > getWidth() / 4) {
					if (dx > 0)
						openLeft();
					else
						openRight();
				}
			}
			return open || sideEnable;
		}
	}
}
