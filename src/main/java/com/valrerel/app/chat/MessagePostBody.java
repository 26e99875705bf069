/*
 * JSON body for posting a message: the device and access keys plus the outgoing message's fields,
 * copied at construction. The account manager and its user must be non-null when this is built.
 */
package com.valrerel.app.chat;

import com.valrerel.app.MainApp;
import com.valrerel.app.json.MessageInfo;

import org.json.JSONException;
import org.json.JSONObject;

class MessagePostBody extends JSONObject {
    final ChatRoomManager chatRoomManager;
    final MessageInfo message;

    MessagePostBody(ChatRoomManager manager, MessageInfo messageinfo) throws JSONException {
        chatRoomManager = manager;
        message = messageinfo;
        // JSONObject.put with a null value removes the key, so a null Title, Text, FileName or
        // FileSrc is left out of the body.
        put("DeviceKey", MainApp.openUdid);
        put("AccessKey", MainApp.getInstance().accountManager.user.AccessKey);
        put("RoomID", message.RoomID);
        put("MessageType", message.MessageType);
        put("Title", message.Title);
        put("ContentType", message.ContentType);
        put("Text", message.Text);
        put("FileName", message.FileName);
        put("FileSrc", message.FileSrc);
        put("SoundLength", message.SoundLength);
    }
}
