/*
 * Fetches chat room messages through the activity's messageStore in the background, passing
 * firstLoad, then refreshes the list on the UI thread. The result is only checked for success; the
 * adapter is just notified and no data is handed to it. On a first load the list always jumps to
 * the end. On later loads it follows new messages only when the user was near the bottom. A null
 * result or a non-zero ResponseCode shows a refresh-failed toast.
 */
package com.valrerel.app.chat;

import android.os.AsyncTask;

import com.valrerel.app.R;
import com.valrerel.app.json.MessageChatroomInfo;
import com.valrerel.app.json.MessageInfo;
import com.valrerel.app.navigation.LinkRouter;

class LoadHistoryTask extends AsyncTask<Void, Integer, MessageInfo> {
    final ChatroomActivity chat;
    final boolean firstLoad;

    LoadHistoryTask(ChatroomActivity chat, boolean firstLoad) {
        this.chat = chat;
        this.firstLoad = firstLoad;
    }

    protected MessageInfo doInBackground(Void... params) {
        return this.chat.messageStore.fetchChatRoom(this.firstLoad);
    }

    protected void onPostExecute(MessageInfo messageInfo) {
        if (messageInfo != null) {
            if (messageInfo.ResponseCode == 0) {
                boolean atBottom = false;
                if (!this.firstLoad) {
                    // This is measured before notifyDataSetChanged, so it reflects the old list.
                    // For example, last visible position 17 in a list of 20 gives 17 + 3 >= 20, so
                    // the user counts as at the bottom.
                    if (this.chat.listView.getLastVisiblePosition() + 3 >= this.chat.listView.getCount()) {
                        atBottom = true;
                    }
                    this.chat.messageAdapter.notifyDataSetChanged();
                    MessageChatroomInfo messageChatroomInfo = (MessageChatroomInfo) messageInfo;
                    // Scrolls to the end only when three or fewer messages arrived and the user
                    // was near the bottom; larger batches keep the current position. The cast
                    // expects the store to return a MessageChatroomInfo.
                    if (messageChatroomInfo.Data != null && messageChatroomInfo.Data.size() <= 3 && atBottom) {
                        this.chat.listView.setSelection(this.chat.listView.getCount());
                        return;
                    }
                    return;
                }
                this.chat.messageAdapter.notifyDataSetChanged();
                this.chat.listView.setSelection(this.chat.listView.getCount());
                return;
            }
            LinkRouter.showToast(this.chat.context, this.chat.context.getString(R.string.refresh_failed));
            return;
        }
        LinkRouter.showToast(this.chat.context, this.chat.context.getString(R.string.refresh_failed));
    }
}
