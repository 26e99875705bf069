/*
 * Receives upload results on the handler's thread: what 1 makes the chat room send the uploaded
 * message, what -1 only redraws the message list so the changed send state shows.
 */
package com.valrerel.app.chat;

import android.os.Handler;
import android.os.Message;

import com.valrerel.app.json.MessageInfo;

class MessageHandler extends Handler {
    final ChatroomActivity activity;

    MessageHandler(ChatroomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        MessageInfo messageInfo = (MessageInfo) msg.obj;

        if (msg.what == 1) {
            activity.sendMessage(messageInfo);
        } else if (msg.what == -1) {
            activity.messageAdapter.notifyDataSetChanged();
        }
    }
}
