package com.talnelin.heartstoneyp.activity;

class HideViewRunnable
  implements Runnable {
 HideViewRunnable(PlayerActivity playeractivity) {
      super();
      activity = playeractivity;/* Record the outer class reference*/
 }/* Contructor */

    /* outer class*/
 final PlayerActivity activity; 

    @Override
    public final void run() {
        // 8 is View.GONE. This touches a view, so it must run on the UI thread.
        activity.loadingMask.setVisibility(8);
    }
}
