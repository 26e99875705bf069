/*
 * Form parameters for ChatRoomManager.uploadFile: only the device and access keys, with the file
 * passed separately to HttpClient.
 */
package com.valrerel.app.chat;

import com.valrerel.app.MainApp;

import java.util.HashMap;

class UploadParams extends HashMap<String, Object>
{
    final ChatRoomManager chatRoomManager;

    UploadParams(ChatRoomManager manager)
    {
        chatRoomManager = manager;
        put("DeviceKey", MainApp.openUdid);
        put("AccessKey", MainApp.getInstance().accountManager.user.AccessKey);
    }
}
