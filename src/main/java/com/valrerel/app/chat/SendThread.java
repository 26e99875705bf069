/*
 * Runs off the main thread to upload the chat room's recorded file, copy the server's file details
 * and the sound length into the pending message, and post the result to a handler. It posts what 1
 * on success, and what -1 with SendState set to 2 on any failure.
 */
package com.valrerel.app.chat;

import android.os.Handler;
import android.os.Message;

import com.valrerel.app.json.MessageInfo;
import com.valrerel.app.navigation.StringUtils;

class SendThread extends Thread {
    final ChatroomActivity activity;
    final MessageInfo messageInfo;
    final long soundLength;
    final Handler handler;

    SendThread(ChatroomActivity activity, MessageInfo messageInfo, long soundLength, Handler handler) {
        this.activity = activity;
        this.messageInfo = messageInfo;
        this.soundLength = soundLength;
        this.handler = handler;
    }

    @Override
    public void run() {
        Message msg = new Message();
        try {
            // recordFile and uploadUrlWithId are read from the activity when the thread runs, not
            // when it is built, so both must be set before start.
            MessageInfo data = activity.messageStore.uploadFile(activity.recordFile, activity.messageStore.uploadUrlWithId);
            // A response without FileSrc is treated the same as a null response or an exception.
            if (data == null || StringUtils.isEmpty(data.FileSrc)) {
                messageInfo.SendState = 2;
                msg.what = -1;
            } else {
                messageInfo.ResponseCode = data.ResponseCode;
                messageInfo.ResponseMsg = data.ResponseMsg;
                messageInfo.FileName = data.FileName;
                messageInfo.FileSrc = data.FileSrc;
                messageInfo.CdnFileSrc = data.CdnFileSrc;
                messageInfo.SoundLength = this.soundLength;
                msg.what = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
            messageInfo.SendState = 2;
            msg.what = -1;
        }

        msg.obj = messageInfo;
        handler.sendMessage(msg);
    }
}
