/*
 * Polls the recorder's current amplitude, hands it to the activity, and reposts the activity's
 * amplitude runnable on its handler to run again in 300 ms.
 */
package com.valrerel.app.chat;

class AmplitudeUpdater implements Runnable {
    final ChatroomActivity chat;

    AmplitudeUpdater(ChatroomActivity chat) {
        this.chat = chat;
    }

    @Override
    public void run() {
        double amplitude = this.chat.recorder.getAmplitude();
        this.chat.setAmplitude(amplitude);
        this.chat.handler.postDelayed(this.chat.amplitudeRunnable, 300);
    }
}
