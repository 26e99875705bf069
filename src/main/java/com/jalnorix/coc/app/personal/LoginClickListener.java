/*
 * Opens the login flow through UrlRouter when the personal screen's login button is tapped, using
 * the activity's stored context.
 */
package com.jalnorix.coc.app.personal;

import android.view.View;

import com.jalnorix.bbs.common.UrlRouter;

/**
 * “我的”界面，点击登录按钮后的监听器
 * 
 */
class LoginClickListener implements View.OnClickListener {
	

	
	final PersonalCenterActivity activity;

	LoginClickListener(PersonalCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		UrlRouter.login(activity.context);
	}

}
