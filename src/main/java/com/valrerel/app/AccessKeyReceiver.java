package com.valrerel.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.http.callback.IntentReceiver;

class AccessKeyReceiver implements IntentReceiver {
	final MainApp mainApp;
	final SharedPreferences preferences;
	AccessKeyReceiver(MainApp mainApp, SharedPreferences preferences) {
		this.mainApp = mainApp;
		this.preferences = preferences;
	}

	/**
	 * Stores Globals.accessKey as the access key in three places: the account manager, its userInfo
	 * and the "AccessKey" preference. commit() writes synchronously on the calling thread.
	 */
	public void onReceive(Context context, Intent intent) {
		System.out.println("receive");
		MainApp.getInstance().accountManager.setAccessKey(Globals.accessKey);
		MainApp.getInstance().accountManager.user.AccessKey = Globals.accessKey;
		// The signed-in user's id, which the chat room compares with each message's sender; 0 after logout.
		MainApp.getInstance().accountManager.user.UserId = Globals.userInfo != null ? Globals.userInfo.Id : 0;
		this.preferences.edit().putString("AccessKey", Globals.accessKey).commit();
	}
}
