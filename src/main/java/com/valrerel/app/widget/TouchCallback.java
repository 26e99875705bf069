package com.valrerel.app.widget;

import android.view.MotionEvent;

// 即时touch事件回调，给Tip添加touch效果。
public interface TouchCallback {

	/**
	 * touch down事件回调
	 */
	public void onTouchDown(MotionEvent event, int width, int height);

	/**
	 * touch up事件回调
	 */
	public void onTouchUp(MotionEvent event, int width, int height);

}
