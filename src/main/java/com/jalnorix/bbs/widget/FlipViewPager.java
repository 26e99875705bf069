/*
 * Lets vertical drags pass through to the parent of a ViewPager. After normal dispatch it records
 * the last touch point and asks the parent not to intercept while the gesture stays horizontal.
 * Once a move is more vertical than horizontal, it sets isFlipping and releases the parent until
 * the gesture ends on UP or CANCEL, which reset the flag.
 */
package com.jalnorix.bbs.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class FlipViewPager extends ViewPager{
	private float lastX;
	private float lastY;
	private float deltaX;
	private float deltaY;	
	private boolean isFlipping = false;

	public FlipViewPager(Context context) {
		super(context);
	}
    
	public FlipViewPager(Context context, AttributeSet attributeSet){
		super(context, attributeSet);
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean consumeEvent = super.dispatchTouchEvent(ev);
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getY();
			lastX = ev.getX();
			if (!this.isFlipping) this.getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_MOVE:
			deltaY = ev.getY() - lastY;
			deltaX = ev.getX() - lastX;
			// Each move is measured against the previous event's point; for example, dx 3 and dy 8
			// counts as vertical. Once set, isFlipping stays true for the rest of the gesture.
			if (Math.abs(deltaY) > Math.abs(deltaX)) {
				this.isFlipping = true;
				this.getParent().requestDisallowInterceptTouchEvent(false);
			}
			lastY = ev.getY();
			lastX = ev.getX();
			if (!this.isFlipping) this.getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_UP:
			if (!this.isFlipping) this.getParent().requestDisallowInterceptTouchEvent(true);
			this.isFlipping = false;
			break;
		case MotionEvent.ACTION_CANCEL:
			if (!this.isFlipping) this.getParent().requestDisallowInterceptTouchEvent(false);
			this.isFlipping = false;
			break;
		}
		return consumeEvent;
	}
}
