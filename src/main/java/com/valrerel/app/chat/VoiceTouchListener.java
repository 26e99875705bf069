/*
 * Drives press-to-talk voice recording from touch events on the record button. Touch down plays a
 * prompt sound, and recording starts when the sound ends through PlaybackCompletionListener. It
 * also names the file and records the start time and Y position. Moving more than a third of the
 * screen height from the start Y sets state 3, which cancels the recording; moving back sets state
 * 0. Release stops recording and sends if at least one whole second passed without a cancel. Once
 * the countdown sets voiceSending, the next touch event stops recording and sends a 60-second
 * message.
 */
package com.valrerel.app.chat;

import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;

import com.valrerel.app.MainApp;
import com.valrerel.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;

class VoiceTouchListener implements View.OnTouchListener {
    final ChatroomActivity chat;
    long touchStartTime;
    long touchEndTime;
    int startY;
    /**
     * 0 while the finger stays near its start, 3 after sliding beyond the cancel distance, and 2
     * after the forced 60-second send.
     */
    byte state;

    VoiceTouchListener(ChatroomActivity chat) {
        this.chat = chat;
        this.touchStartTime = 0;
        this.touchEndTime = 0;
        this.startY = 0;
        this.state = 0;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (this.chat.voiceSending) {
            this.chat.recordTimeText.setVisibility(View.INVISIBLE);
            this.chat.recordAnimArea.setVisibility(View.GONE);
            this.chat.stopRecording();
            this.chat.voiceRecordButton.setBackgroundResource(R.color.weight_bar_buttonup);
            this.chat.voiceRecordButton.setText("按住  说话");
            // State 2 means the forced send already happened and state 3 means a cancel. In either
            // case later events only discard the file, and a cancel also clears voiceSending so
            // the next press works normally.
            if (this.state != (byte) 3 && this.state != (byte) 2) {
                this.state = (byte) 2;
                this.chat.sendVoiceMessage((byte) 5, 60);
            } else {
                this.chat.deleteRecordFile();
                this.chat.recordFile = null;
                if (this.state == (byte) 3) {
                    this.chat.voiceSending = false;
                }
            }
        } else {
            // recording is cleared on every event in this branch and set true again only on a
            // release that does not send.
            this.chat.recording = false;
            int amplitude = 0;
            switch (event.getAction()) {
                // 0 is MotionEvent.ACTION_DOWN. Setting recordFinished is the condition under
                // which RecordCountdown counts ticks.
                case 0:
                    this.chat.recordFinished = true;
                    this.chat.recordDir = this.chat.getImageDir();
                    MediaPlayer player = MediaPlayer.create(this.chat.context, R.raw.notificationsound);
                    player.start();
                    player.setOnCompletionListener(new PlaybackCompletionListener(this));
                    this.chat.voiceSending = false;
                    this.chat.voiceRecordButton.setBackgroundResource(R.color.weight_bar_buttondown);
                    this.chat.voiceRecordButton.setText("松开  结束");
                    // The name is the user id, an underscore, a yyyyMMddHHmmss timestamp and
                    // ".amr".
                    this.chat.recordFileName = MainApp.getInstance().accountManager.user.UserId + "_"
                            + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".amr";
                    this.startY = (int) event.getY();
                    this.touchStartTime = System.currentTimeMillis();
                    break;
                // 1 is MotionEvent.ACTION_UP.
                case 1:
                    this.chat.recordTimeText.setVisibility(View.GONE);
                    this.chat.recordAnimArea.setVisibility(View.GONE);
                    this.chat.voiceRecordButton.setBackgroundResource(R.color.weight_bar_buttonup);
                    this.chat.voiceRecordButton.setText("按住  说话");
                    this.chat.recordFinished = false;
                    this.touchEndTime = System.currentTimeMillis();
                    // amplitude here holds the press length in whole seconds, truncated: 1999 ms
                    // gives 1 and 999 ms gives 0.
                    amplitude = (int) ((this.touchEndTime - this.touchStartTime) / 1000);
                    this.chat.stopRecording();
                    // Sends with type 5 only when the press lasted at least one second and was not
                    // cancelled; otherwise the file reference is dropped.
                    if (amplitude >= 1 && this.state != (byte) 3) {
                        this.chat.sendVoiceMessage((byte) 5, (long) amplitude);
                        break;
                    }
                    this.chat.recordFile = null;
                    if (amplitude < 1) {
                        // A press under one second disables the button; ResetRecordRunnable
                        // re-enables it and deletes the file.
                        this.chat.voiceRecordButton.setEnabled(false);
                    }
                    this.chat.setRecordState((byte) 1);
                    this.chat.recording = true;
                    if (this.state == (byte) 3) {
                        this.chat.recordTimeText.setVisibility(View.INVISIBLE);
                        break;
                    }
                    break;
                // 2 is MotionEvent.ACTION_MOVE, and amplitude now holds the current Y position.
                case 2:
                    amplitude = (int) event.getY();
                    // On a screen 1920 pixels high the limit is 640. A finger 700 pixels from
                    // where it went down sets state 3, and one within 640 pixels returns to state
                    // 0.
                    if (Math.abs(this.startY - amplitude) <= this.chat.displayMetrics.heightPixels / 3) {
                        this.state = (byte) 0;
                        this.chat.setRecordState((byte) 0);
                        break;
                    }
                    this.state = (byte) 3;
                    this.chat.setRecordState((byte) 3);
                    break;
            }
        }
        // Returning false leaves the event unconsumed, so the button's own touch handling still
        // runs.
        return false;
    }
}
