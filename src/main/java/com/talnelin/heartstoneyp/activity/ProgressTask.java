/*
 * Polls the playback position each time it runs and sends uiHandler codes: 1 when the position has
 * not moved since the last poll, 3 and possibly 2 when it has.
 */
package com.talnelin.heartstoneyp.activity;

import java.util.TimerTask;

class ProgressTask
  extends TimerTask {
       ProgressTask(PlayerActivity playeractivity) {
       super();
       activity = playeractivity;/* Record the outer class reference*/
   }/* Contructor */

    /* outer class*/
   final PlayerActivity activity;

  @Override
  public final void run() {
      if(!activity.exiting && activity.videoView.isPlaying()) {
          activity.progressMs = activity.videoView.getVideoPosition();
          // An unchanged position means a stall; loading is requested only if not already visible.
          if(activity.progressMs == activity.savedPosition) {
              if(!activity.isLoadingVisible())
                  activity.uiHandler.sendEmptyMessage(1);
          } else {
              activity.savedPosition = activity.progressMs;
              activity.uiHandler.sendEmptyMessage(3);
              if(activity.isLoadingVisible())
                  activity.uiHandler.sendEmptyMessage(2);
          }
      }
  }
}
