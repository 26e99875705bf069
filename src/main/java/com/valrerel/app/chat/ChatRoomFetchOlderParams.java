/*
 * Form parameters for a chat room request that starts from a caller-given message ID.
 * ChatRoomManager.fetchChatRoom passes 0 for a fresh load or lastMsgId otherwise.
 */
package com.valrerel.app.chat;

import com.valrerel.app.MainApp;

import java.util.HashMap;

class ChatRoomFetchOlderParams extends HashMap<String, Object> {
    final ChatRoomManager chatRoomManager;
    final int clientMsgId;

    ChatRoomFetchOlderParams(ChatRoomManager manager, int msgId) {
        chatRoomManager = manager;
        clientMsgId = msgId;
        put("DeviceKey", MainApp.openUdid);
        put("AccessKey", MainApp.getInstance().accountManager.user.AccessKey);
        put("roomID", chatRoomManager.roomId);
        // Sent from the constructor argument, not from any manager field.
        put("clientMsgID", clientMsgId);
        put("msgCount", chatRoomManager.msgCount);
        put("getType", 0);
        put("versionType", 4);
    }
}
