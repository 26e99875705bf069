/*
 * On click, asks the chat room to toggle its face panel, and does nothing else.
 */
package com.valrerel.app.chat;

import android.view.View;

class RefreshClickListener implements android.view.View.OnClickListener {
    final ChatroomActivity activity;

    RefreshClickListener(ChatroomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleFacePanel();
    }
}
