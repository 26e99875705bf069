/*
 * On click, switches the chat room input bar to text entry: shows tweetPubButton, replyEditText
 * and faceToggleButton, and hides textPubButton and voiceRecordButton.
 */
package com.valrerel.app.chat;

import android.view.View;

class ViewSwitchClickListener implements android.view.View.OnClickListener {
    final ChatroomActivity activity;

    ViewSwitchClickListener(ChatroomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.textPubButton.setVisibility(android.view.View.GONE);
        activity.tweetPubButton.setVisibility(android.view.View.VISIBLE);
        activity.replyEditText.setVisibility(android.view.View.VISIBLE);
        activity.voiceRecordButton.setVisibility(android.view.View.GONE);
        activity.faceToggleButton.setVisibility(android.view.View.VISIBLE);
    }
}
