package com.valrerel.app.chat;

/**
 * Hides the too-short notice, deletes the discarded file and re-enables the record button.
 */
class ResetRecordRunnable implements Runnable {
    final ChatroomActivity chat;

    ResetRecordRunnable(ChatroomActivity chat) {
        this.chat = chat;
    }

    @Override
    public void run() {
        this.chat.recordTooShortArea.setVisibility(8);
        this.chat.deleteRecordFile();
        this.chat.voiceRecordButton.setEnabled(true);
    }
}
