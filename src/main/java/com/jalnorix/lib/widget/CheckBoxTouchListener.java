/*
 * Works on MyCheckBox's package fields checked, checkListener and userTouchListener.
 */
package com.jalnorix.lib.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * 抬起时切换选中状态，通知状态监听，再把事件交给使用者设置的touchListener
 */
class CheckBoxTouchListener implements View.OnTouchListener {
	final MyCheckBox owner;

	CheckBoxTouchListener(MyCheckBox owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// Only the up event toggles, so one tap flips the state once.
			owner.setChecked(!owner.checked);
			if (owner.checkListener != null) owner.checkListener.onCheckedChanged(owner, owner.checked);
		}
		if (owner.userTouchListener != null) owner.userTouchListener.onTouch(v, event);
		// Always consumes the event, whatever the user listener returns.
		return true;
	}
}
