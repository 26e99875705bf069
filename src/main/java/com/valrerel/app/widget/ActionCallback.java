package com.valrerel.app.widget;

// 单击事件回调，给Tip添加单击效果。
public interface ActionCallback {

	/**
	 * 点击回调
	 */
	public void onAction();
}
