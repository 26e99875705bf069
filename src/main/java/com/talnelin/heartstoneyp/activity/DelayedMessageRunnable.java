package com.talnelin.heartstoneyp.activity;

class DelayedMessageRunnable
        implements Runnable {
    DelayedMessageRunnable(PlayerActivity playeractivity) {
        super();
        activity = playeractivity;/* Record the outer class reference*/
    }/* Contructor */

    /* outer class*/
    final PlayerActivity activity;

    @Override
    public void run() {
        // Only posts message 0, so delayedHandler's work for 0 runs on that handler's own thread.
        activity.hideHandler.obtainMessage(0).sendToTarget();
    }
}
