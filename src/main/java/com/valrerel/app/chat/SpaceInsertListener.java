/*
 * Inserts a single space at the start of the reply field's selection, without replacing any
 * selected text.
 */
package com.valrerel.app.chat;

import android.view.View;

class SpaceInsertListener implements View.OnClickListener {
    final ChatroomActivity chat;

    SpaceInsertListener(ChatroomActivity chat) {
        this.chat = chat;
    }

    @Override
    public void onClick(View v) {
        this.chat.replyEditText.getText().insert(this.chat.replyEditText.getSelectionStart(), " ");
    }
}
