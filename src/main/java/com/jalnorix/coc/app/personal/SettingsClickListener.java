/*
 * Opens PageSettingActivity from the personal screen, using the context the activity stores in
 * onCreate.
 */
package com.jalnorix.coc.app.personal;

import android.content.Intent;
import android.view.View;

import com.jalnorix.coc.app.PageSettingActivity;

/**
 * “我的”界面，点击“设置”后进行的监听器
 * 
 * 
 */
class SettingsClickListener implements View.OnClickListener {

	

	final PersonalCenterActivity activity;

	SettingsClickListener(PersonalCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		Intent launchIntent = new Intent(activity.context, 
				PageSettingActivity.class);
		activity.startActivity(launchIntent);
	}

}
