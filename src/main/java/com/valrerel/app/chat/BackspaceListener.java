/*
 * Acts as a backspace key for the reply field. It deletes the one character before the cursor, or
 * the whole four-character emoticon tag when the text ending at the cursor starts with "[" and
 * ends with "]".
 */
package com.valrerel.app.chat;

import android.view.View;

class BackspaceListener implements View.OnClickListener {
    final ChatroomActivity chat;

    BackspaceListener(ChatroomActivity chat) {
        this.chat = chat;
    }

    @Override
    public void onClick(View v) {
        int selectionStart = this.chat.replyEditText.getSelectionStart();
        // A cursor at 0 has nothing before it, and -1 means there is no selection, so both return
        // without change.
        if (selectionStart <= 0) {
            return;
        }
        String text = this.chat.replyEditText.getText().toString();
        // An emoticon tag such as "[xx]" is removed as a whole
        if (text != null && text.length() >= 4 && selectionStart >= 4) {
            // With the cursor at 6 in "ab[xx]", str1 is the '[' at index 2 and str2 is the ']' at
            // index 5, so indexes 2 to 5 are removed.
            String str1 = text.substring(selectionStart - 4, selectionStart - 3);
            String str2 = text.substring(selectionStart - 1, selectionStart);
            if ("[".equals(str1) && "]".equals(str2)) {
                this.chat.replyEditText.getText().delete(selectionStart - 4, selectionStart);
                return;
            }
            this.chat.replyEditText.getText().delete(selectionStart - 1, selectionStart);
            return;
        }
        this.chat.replyEditText.getText().delete(selectionStart - 1, selectionStart);
    }
}
