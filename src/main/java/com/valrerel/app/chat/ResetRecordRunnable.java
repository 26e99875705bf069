/*
 * Undoes a too-short recording: hides the too-short notice, deletes the record file and re-enables
 * the record button that VoiceTouchListener disabled.
 */
package com.valrerel.app.chat;

import android.view.View;

class ResetRecordRunnable implements Runnable {
    final ChatroomActivity chat;

    ResetRecordRunnable(ChatroomActivity chat) {
        this.chat = chat;
    }

    @Override
    public void run() {
        this.chat.recordTooShortArea.setVisibility(View.GONE);
        this.chat.deleteRecordFile();
        this.chat.voiceRecordButton.setEnabled(true);
    }
}
