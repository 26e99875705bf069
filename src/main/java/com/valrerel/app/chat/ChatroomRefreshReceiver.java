/*
 * Reloads the linked chat screen's messages when a broadcast names that screen's room id, passing
 * false because this is not the first load.
 */
package com.valrerel.app.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valrerel.app.navigation.StringUtils;

/** 消息刷新广播接收器 */
public class ChatroomRefreshReceiver extends BroadcastReceiver {
	final ChatroomActivity activity;
	
	public ChatroomRefreshReceiver(ChatroomActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// The room id arrives as a string extra and is converted to an int before the comparison.
		int roomid = StringUtils.toInt(intent.getStringExtra("roomid"));
		if (activity.roomId == roomid) {
			activity.loadMessages(false);
		}
	}
	
}
