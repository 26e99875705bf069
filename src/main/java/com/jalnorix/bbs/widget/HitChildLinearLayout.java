/*
 * Passes every touch event the layout receives to a GestureDetector driven by
 * HitChildGestureListener. That listener gets this layout and can read the childClickListener
 * stored by setOnChildClickListener.
 */
package com.jalnorix.bbs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class HitChildLinearLayout extends LinearLayout {

	GestureDetector gestureDetector;
	OnChildClickListener childClickListener;

	public HitChildLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(context,
				createGestureListener());
	}

	private GestureDetector.OnGestureListener createGestureListener() {
		return new HitChildGestureListener(this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returns the detector's result, so the layout keeps getting a gesture only if the
		// detector reports that it handled the down event.
		return gestureDetector.onTouchEvent(event);
	}

	public void setOnChildClickListener(OnChildClickListener listener) {
		this.childClickListener = listener;
	}
}
