/*
 * A ScrollView that lets its single child be dragged past the top or bottom and springs it back on
 * release. While the scroll is at an edge, handleTouchEvent shifts the child's layout by half of
 * each move and remembers its first position in originalRect. On up or cancel, rollBack animates
 * the child back and lays it out there again. onTouchEvent feeds events here before ScrollView
 * handles them.
 */
package com.jalnorix.bbs.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

/**
 * 模拟回滚效果的ScrollView
 */
public class ScrollRollBackViewCompatible extends ScrollView {

	private Rect originalRect = new Rect();

	private View contentView;

	private boolean moved = false;

	private float lastY;

	public ScrollRollBackViewCompatible(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 回滚
	 */
	public void rollBack() {

		TranslateAnimation anim = new TranslateAnimation(0, 0, contentView.getTop(), originalRect.top);
		anim.setDuration(200);
		contentView.startAnimation(anim);
		contentView.layout(originalRect.left, originalRect.top, originalRect.right, originalRect.bottom);
		// Emptying the rect ends the overscroll, so hasMoved becomes false.
		originalRect.setEmpty();

	}

	/**
	 * 处理触碰事件
	 * 
	 * @param ev
	 */
	public void handleTouchEvent(MotionEvent ev) {
		int dy = 0;
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			break;
		case MotionEvent.ACTION_MOVE:	
			
			float y = ev.getY();
			
			// Positive when the finger moves up.
			dy = (int) (lastY - y);
			
			// 第一次移动时没有上一次的坐标，不计偏移
			if (!moved)
				dy = 0;
			
			lastY = y;

			// A finger moving down 20 px gives dy -20 and shifts the child down 10 px. The first
			// position at the edge is kept once, for the rollback.
			if (isAtEdge()) {			
				if (originalRect.isEmpty()) {
					originalRect.set(contentView.getLeft(), contentView.getTop(), contentView.getRight(),
							contentView.getBottom());
				}
				// to add some movement,/2 is needed
				contentView.layout(contentView.getLeft(), contentView.getTop() - dy / 2, contentView.getRight(),
						contentView.getBottom() - dy / 2);
			}
			moved = true;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (hasMoved()) {
				rollBack();
				moved = false;
			}
			break;
		default:
			break;
		}
	}

	public boolean hasMoved() {
		return !originalRect.isEmpty();
	}

	public boolean isAtEdge() {
		// scrollY is 0 at the top, and at the bottom it equals the child's height minus this
		// view's.
		int offset = contentView.getMeasuredHeight() - getHeight();
		int scrollY = getScrollY();
		return scrollY == 0 || scrollY == offset;
	}

	protected void onFinishInflate() {
		if (getChildCount() > 0) {
			// Only the first child is tracked; with no child, onTouchEvent skips the rollback
			// handling.
			contentView = getChildAt(0);
		}
	};

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (contentView != null) {
			// 触碰事件交给扣动回滚处理
			handleTouchEvent(ev);
		}
		return super.onTouchEvent(ev);
	}

}
