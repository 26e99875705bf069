/*
 * Loads the chatroom list on its own thread and takes the first room as the app's chatroomInfo.
 * When a room is set, it copies the room's ID and a title built from its name into the app, then
 * subscribes to that room's push messages.
 */
package com.valrerel.app;

import com.valrerel.app.chat.ChatroomRepository;
import com.valrerel.app.receiver.GexinSdkMsgReceiver;

class ChatroomLoadThread extends Thread {
	final MainApp app;
	
	ChatroomLoadThread(MainApp app){ this.app = app; }
	
	public void run() {
		this.app.shareHelper = new ChatroomRepository(MainApp.instance);
		if (this.app.shareHelper.getChatrooms() != null && this.app.shareHelper.getChatrooms().size() > 0)
			this.app.chatroomInfo = this.app.shareHelper.getChatrooms().get(0);
		// A null or empty list leaves chatroomInfo as it was, so any room set earlier is used
		// again.
		if (this.app.chatroomInfo != null) {
			this.app.pendingCount = this.app.chatroomInfo.ID;
			this.app.sessionToken = this.app.chatroomInfo.Name + "聊天室";
			GexinSdkMsgReceiver.subscribeChatRoom(MainApp.instance, this.app.pendingCount);
		}
	}
}
