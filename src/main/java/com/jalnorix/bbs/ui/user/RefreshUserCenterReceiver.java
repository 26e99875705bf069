/*
 * Reloads the user center's profile each time this receiver's broadcast arrives, so changes made
 * elsewhere appear in the fragment.
 */
package com.jalnorix.bbs.ui.user;

import android.content.Context;
import android.content.Intent;

import com.jalnorix.bbs.http.callback.IntentReceiver;

class RefreshUserCenterReceiver implements IntentReceiver {
	final UserInfoFragment userCenter;

	RefreshUserCenterReceiver(UserInfoFragment fragment) {
		userCenter = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		userCenter.loadUserInfo();
	}
}
