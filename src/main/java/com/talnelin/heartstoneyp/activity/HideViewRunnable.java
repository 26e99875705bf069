package com.talnelin.heartstoneyp.activity;

import android.view.View;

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
        // This touches a view, so it must run on the UI thread.
        activity.loadingMask.setVisibility(View.GONE);
    }
}
