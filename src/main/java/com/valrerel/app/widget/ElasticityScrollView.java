/*
 * A ScrollView whose first child can be dragged past the top or bottom edge and slides back when
 * the finger lifts. onFinishInflate takes the child, and onLayout records its laid-out bounds in
 * originalRect. dispatchTouchEvent notes at touch-down whether the content sits at an edge. While
 * the finger pulls away from that edge, it shifts the child by half the finger's travel. On
 * release it lays the child back at originalRect with a 300 ms slide. Every event is still passed
 * on to ScrollView.
 */
package com.valrerel.app.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

public class ElasticityScrollView extends ScrollView {

	private View contentView;
	private Rect originalRect = new Rect();
	private boolean wasAtTop = false;
	private boolean wasAtBottom = false;
	private float touchDownY;
	private boolean isDragging = false;

	public ElasticityScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ElasticityScrollView(Context context) {
		super(context);
	}

	private boolean isAtTop() {

		return this.getScrollY() == 0
				|| this.contentView.getHeight() < this.getHeight()
						+ this.getScrollY();
		

	}

	/**
	 * Holds when the view's bottom reaches or passes the content's end; content 800 px, view 500
	 * px and scrollY 300 give 800 <= 800.
	 */
	private boolean isAtBottom() {
		return this.contentView.getHeight() <= this.getHeight()
				+ this.getScrollY();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Until a child has been found, touches go straight to ScrollView.
		if (contentView == null) {
			return super.dispatchTouchEvent(ev);
		} else {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Edge state is sampled at touch-down, so a drag only stretches from the edge
				// where it began.
				wasAtTop = isAtTop();
				wasAtBottom = isAtBottom();
				touchDownY = ev.getY();
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (isDragging) {
					TranslateAnimation anim = new TranslateAnimation(0, 0,
							contentView.getTop(), originalRect.top);
					anim.setDuration(300);
					contentView.startAnimation(anim);
					contentView.layout(originalRect.left, originalRect.top,
							originalRect.right, originalRect.bottom);
					
					// Clearing the edge flags makes the next gesture sample them afresh.
					wasAtTop = false;
					wasAtBottom = false;
					isDragging = false;
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if (wasAtTop || wasAtBottom) {
					int py = (int) (ev.getY() - touchDownY);
					boolean needMove = false;
					// Pulls down stretch only from the top and pulls up only from the bottom;
					// content at both edges moves either way.
					needMove = (wasAtTop && py > 0)
							|| (wasAtBottom && py < 0)
							|| (wasAtBottom && wasAtTop);
					if (needMove) {
						// Half the finger's travel, truncated; a 61 px pull moves the child 30 px.
						int offset = (int) (py * 0.5f);
						contentView.layout(originalRect.left, originalRect.top
								+ offset, originalRect.right, originalRect.bottom
								+ offset);
						isDragging = true;
					}
				} else {
					// Away from an edge, the reference point follows the finger and the edges are
					// checked again, so a scroll that reaches an edge starts stretching from there
					// without a jump.
					touchDownY = ev.getY();
					wasAtTop = isAtTop();
					wasAtBottom = isAtBottom();
				}
				break;
			}
		}
		// Falls through to ScrollView in every case, so normal scrolling keeps working.
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onFinishInflate() {
		// Only the first child is stretched; with no child, contentView stays null and touches are
		// not intercepted.
		if (getChildCount() > 0) {
			contentView = getChildAt(0);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (contentView != null) {
			// Recorded after super.onLayout has placed the child, giving the rest position that
			// drag offsets are added to.
			originalRect.set(contentView.getLeft(), contentView.getTop(),
					contentView.getRight(), contentView.getBottom());
		}
	}

}
