/*
 * Handles messages whose obj is a MessageInfo. For what 1 the message is sent through the
 * activity; for what -1 only the list is redrawn. Any other what value is ignored.
 */
package com.valrerel.app.chat;

import android.os.Handler;
import android.os.Message;

import com.valrerel.app.json.MessageInfo;

class UiHandler extends Handler {
    final ChatroomActivity chat;

    UiHandler(ChatroomActivity chat) {
        this.chat = chat;
    }

    public void handleMessage(Message message) {
        MessageInfo msg = (MessageInfo) message.obj;
        if (message.what == 1) {
            this.chat.sendMessage(msg);
        } else if (message.what == -1) {
            this.chat.messageAdapter.notifyDataSetChanged();
        }
    }
}
