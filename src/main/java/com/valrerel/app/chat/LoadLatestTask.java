/*
 * Fetches the latest messages through the activity's messageStore off the UI thread. Back on the
 * UI thread it first ends the list's refresh state, so that state is cleared on failure too. It
 * then notifies the adapter and adjusts the scroll position, or shows a refresh-failed toast.
 */
package com.valrerel.app.chat;

import android.os.AsyncTask;

import com.valrerel.app.R;
import com.valrerel.app.json.MessageChatroomInfo;
import com.valrerel.app.json.MessageInfo;
import com.valrerel.app.navigation.LinkRouter;

class LoadLatestTask extends AsyncTask<Void, Integer, MessageInfo> {
    final ChatroomActivity chat;

    LoadLatestTask(ChatroomActivity chat) {
        this.chat = chat;
    }

    protected MessageInfo doInBackground(Void... params) {
        return this.chat.messageStore.fetchLatest();
    }

    protected void onPostExecute(MessageInfo messageInfo) {
        this.chat.listView.onRefreshComplete();
        if (messageInfo != null) {
            if (messageInfo.ResponseCode == 0) {
                this.chat.messageAdapter.notifyDataSetChanged();
                MessageChatroomInfo messageChatroomInfo = (MessageChatroomInfo) messageInfo;
                // Selects the row whose index equals the number of returned messages; for example,
                // 5 results select row 5. A null or empty Data leaves the scroll position alone.
                if (!(messageChatroomInfo.Data == null || messageChatroomInfo.Data.size() <= 0)) {
                    this.chat.listView.setSelection(messageChatroomInfo.Data.size());
                    return;
                }
                return;
            }
            LinkRouter.showToast(this.chat.context, this.chat.context.getString(R.string.refresh_failed));
            return;
        }
        LinkRouter.showToast(this.chat.context, this.chat.context.getString(R.string.refresh_failed));
    }
}
