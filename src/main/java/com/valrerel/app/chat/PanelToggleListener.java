/*
 * Click handler that asks the activity to switch to its face panel, the same call
 * ChatFocusListener makes when focus is gained.
 */
package com.valrerel.app.chat;

import android.view.View;

class PanelToggleListener implements View.OnClickListener {
    final ChatroomActivity chat;

    PanelToggleListener(ChatroomActivity chat) {
        this.chat = chat;
    }

    @Override
    public void onClick(View v) {
        this.chat.switchToFace();
    }
}
