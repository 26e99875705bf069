/*
 * Asks the activity to switch to its face panel when the watched view gains focus; losing focus
 * does nothing.
 */
package com.valrerel.app.chat;

import android.view.View;

class ChatFocusListener implements View.OnFocusChangeListener {
    final ChatroomActivity chat;

    ChatFocusListener(ChatroomActivity chat) {
        this.chat = chat;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            this.chat.switchToFace();
        }
    }
}
