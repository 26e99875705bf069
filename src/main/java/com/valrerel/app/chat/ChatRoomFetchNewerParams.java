/*
 * Form parameters for a chat room request keyed on the manager's first message ID. All values are
 * copied in when the map is constructed.
 */
package com.valrerel.app.chat;

import com.valrerel.app.MainApp;

import java.util.HashMap;

class ChatRoomFetchNewerParams  extends HashMap<String, Object>
{
    final ChatRoomManager chatRoomManager;

    ChatRoomFetchNewerParams(ChatRoomManager manager)
    {
        chatRoomManager = manager;
        put("DeviceKey", MainApp.openUdid);
        put("AccessKey", MainApp.getInstance().accountManager.user.AccessKey);
        put("roomID", chatRoomManager.roomId);
        // fetchLatest sets firstMsgId from the head of allMessages just before constructing this
        // map.
        put("clientMsgID", chatRoomManager.firstMsgId);
        put("msgCount", chatRoomManager.msgCount);
        put("getType", 1);
        put("versionType", 3);
    }
}
