/*
 * Receives broadcasts from the push SDK. Action 10001 brings a pass-through payload, which is kept
 * in payloadText and, when it names a chat room tag, rebroadcast locally as a refresh for that
 * room. Action 10002 brings the client id, which is stored in MainApp.deviceInfo.
 * subscribeChatRoom registers a room's roomID_ tag and remembers success in AppConfig.
 */
package com.valrerel.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.igexin.sdk.PushManager;
import com.igexin.sdk.aidl.Tag;
import com.valrerel.app.MainApp;
import com.valrerel.app.navigation.AppConfig;

/**
 * 个推消息广播接收器 处理个推消息
 */
public class GexinSdkMsgReceiver extends BroadcastReceiver {

	/**
	 * Last payload received, shared statically; it stays empty until the first payload arrives.
	 */
	public static String payloadText = "";

	public static void subscribeChatRoom(Context context, int chatroom) {

		// The per-room flag skips the SDK call once a tag has been set; room 12 checks
		// chatroom_tag_12 and sets the tag roomID_12.
		if (!AppConfig.getInstance().getBoolean("chatroom_tag_" + chatroom,
				false)) {
			Tag tag = new Tag();
			tag.setName("roomID_" + chatroom);
			// Only a return code of 0 stores the flag; any other code leaves it false, so the next
			// call tries again.
			int rs = PushManager.getInstance().setTag(context, new Tag[] { tag });
			switch (rs) {
			case 0:
				AppConfig.getInstance().putBoolean("chatroom_tag_" + chatroom,
						true);
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();

		switch (bundle.getInt("action")) {
		case 10001:
			// 获取透传数据
			byte[] payload = bundle.getByteArray("payload");
			if (payload != null) {
				// Decoded with the platform default charset; for "roomID_12" the refresh below
				// carries roomid "12", because substring(7) drops the seven-character prefix.
				payloadText = new String(payload);
				// A payload naming a chat room's push tag refreshes that room's open screen.
				if (payloadText.startsWith("roomID_"))
					MainApp.getInstance().localBroadcastManager.sendBroadcast(new Intent("com.valrerel.app.action.ChatroomView_Refresh").putExtra("roomid", payloadText.substring(7)));
			}
			break;
		case 10002:
			// 获取ClientID(CID)
			MainApp.deviceInfo = bundle.getString("clientid");

			break;
		default:
			break;
		}
	}

}
