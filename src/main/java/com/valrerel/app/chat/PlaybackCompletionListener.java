/*
 * When the prompt sound finishes, releases its MediaPlayer and starts recording into the file name
 * VoiceTouchListener chose on touch down, so recording begins only after the sound ends.
 */
package com.valrerel.app.chat;

import android.media.MediaPlayer;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final VoiceTouchListener voiceTouch;

    PlaybackCompletionListener(VoiceTouchListener voiceTouch) {
        this.voiceTouch = voiceTouch;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
        this.voiceTouch.chat.startRecording(this.voiceTouch.chat.recordFileName);
    }
}
