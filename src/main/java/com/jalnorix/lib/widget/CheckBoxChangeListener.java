/*
 * Callback that receives the box and its new checked state after a toggle.
 */
package com.jalnorix.lib.widget;

/**
 * 自定义checkBox的状态改变响应事件
 */
public interface CheckBoxChangeListener {
	void onCheckedChanged(MyCheckBox checkBox, boolean checked);
}
