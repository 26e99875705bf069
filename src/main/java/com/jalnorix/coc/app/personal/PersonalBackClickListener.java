/*
 * Finishes the personal screen when its toolbar back button is tapped.
 */
package com.jalnorix.coc.app.personal;

import android.view.View;

/**
 * “我的”界面，点击工具栏后退按钮后的监听器
 * 
 */
class PersonalBackClickListener implements View.OnClickListener {

	


	final PersonalCenterActivity activity;

	PersonalBackClickListener(PersonalCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.finish();
	}

}
