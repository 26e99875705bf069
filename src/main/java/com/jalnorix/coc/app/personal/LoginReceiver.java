/*
 * On a login broadcast, redraws the personal header from Globals, then sets the background of
 * PageHomeActivity's static loginButton. PersonalCenterActivity registers this receiver in
 * onCreate and removes it in onDestroy.
 */
package com.jalnorix.coc.app.personal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalnorix.coc.app.PageHomeActivity;
import com.jalnorix.coc.app.R;

public class LoginReceiver extends BroadcastReceiver {
	final PersonalCenterActivity activity;

	public LoginReceiver(PersonalCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.refreshUserState();
		
		//登录成功
		PageHomeActivity.loginButton.setBackgroundResource(R.drawable.btn_newshead_login_nor);
	}

}
