/*
 * Sends the reply field's text as a chat message. Without an account manager, a user or a
 * non-empty AccessKey, it opens the login screen instead; empty text does nothing. Otherwise the
 * field is cleared and a text message (ContentType 0) is built from the user's id and avatar. The
 * message is added to the local store and shown at the end of the list before the network send
 * starts, so it appears right away.
 */
package com.valrerel.app.chat;

import android.content.Intent;
import android.view.View;

import com.valrerel.app.MainApp;
import com.jalnorix.bbs.ui.user.ForumLoginActivity;
import com.valrerel.app.json.MessageInfo;
import com.valrerel.app.json.UserInfo;
import com.valrerel.app.navigation.StringUtils;

class SendClickListener implements View.OnClickListener {
    final ChatroomActivity chat;

    SendClickListener(ChatroomActivity chat) {
        this.chat = chat;
    }

    @Override
    public void onClick(View v) {
        if (MainApp.getInstance().accountManager == null || MainApp.getInstance().accountManager.user == null
                || StringUtils.isEmpty(MainApp.getInstance().accountManager.user.AccessKey)) {
            this.chat.startActivity(new Intent(this.chat.context, ForumLoginActivity.class));
            return;
        }
        UserInfo userInfo = MainApp.getInstance().accountManager.user;
        // The text is read before the field is cleared at the next step; reversing the two would
        // capture an empty string.
        String content = this.chat.replyEditText.getText().toString();
        if (StringUtils.isEmpty(content)) {
            return;
        }
        this.chat.replyEditText.setText("");
        MessageInfo message = new MessageInfo();
        message.RoomID = this.chat.roomId;
        message.Sender = userInfo.UserId;
        message.Avatar = userInfo.Profile.Avatar;
        message.ContentType = 0;
        message.Text = content;
        // The message is added to the store before sendMessage, so it stays in the list whatever
        // the send result.
        this.chat.messageStore.addMessage(message);
        this.chat.messageAdapter.notifyDataSetChanged();
        this.chat.listView.setSelection(this.chat.listView.getCount());
        this.chat.sendMessage(message);
    }
}
