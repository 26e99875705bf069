/*
 * Counts one tick per run while recordFinished is true. At tick 60 it sets voiceSending and hides
 * the time text, and VoiceTouchListener then stops and sends on its next touch event. On every
 * other tick it reposts the activity's hideHintRunnable after 1000 ms.
 */
package com.valrerel.app.chat;

import android.os.Vibrator;
import android.view.View;

class RecordCountdown implements Runnable {
    final ChatroomActivity chat;
    int tickCount;

    RecordCountdown(ChatroomActivity chat) {
        this.chat = chat;
        this.tickCount = 0;
    }

    @Override
    public void run() {
        if (this.chat.recordFinished) {
            this.tickCount++;
            if (this.tickCount == 60) {
                this.chat.voiceSending = true;
                this.tickCount = 0;
                this.chat.recordTimeText.setVisibility(View.INVISIBLE);
            } else {
                // Shows the remaining count in the last ten ticks, for example 8 at tick 52, and
                // vibrates for 300 ms once at tick 50.
                if (60 - this.tickCount <= 10) {
                    if (this.tickCount == 50) {
                        ((Vibrator) this.chat.getSystemService("vibrator")).vibrate(300);
                    }
                    this.chat.recordTimeText.setVisibility(View.VISIBLE);
                    this.chat.recordTimeText.setText("录音时间还剩下" + (60 - this.tickCount) + "秒");
                }
                this.chat.handler.postDelayed(this.chat.hideHintRunnable, 1000);
            }
        }
    }
}
