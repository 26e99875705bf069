/*
 * Posts one message through the activity's messageStore off the UI thread. It then ignores the
 * returned value and only notifies the adapter, so the list redraws.
 */
package com.valrerel.app.chat;

import android.os.AsyncTask;

import com.valrerel.app.json.MessageInfo;

class SendMessageTask extends AsyncTask<Void, Integer, MessageInfo> {
    final ChatroomActivity chat;
    final MessageInfo message;

    SendMessageTask(ChatroomActivity chat, MessageInfo message) {
        this.chat = chat;
        this.message = message;
    }

    protected MessageInfo doInBackground(Void... params) {
        return this.chat.messageStore.postMessage(this.message);
    }

    protected void onPostExecute(MessageInfo message) {
        this.chat.messageAdapter.notifyDataSetChanged();
    }
}
