/*
 * Counts the player's control timeout down once a second on a background thread and, when it
 * reaches zero, sends message 0 to infoHandler so the UI thread can hide the controls; the loop
 * ends once exiting is set.
 */
package com.talnelin.heartstoneyp.activity;

class AutoHideThread
  extends Thread {
	  
   AutoHideThread(PlayerActivity playeractivity) {
       super();
       activity = playeractivity;/* Record the outer class reference*/
   }/* Contructor */

    /* outer class*/
   final PlayerActivity activity;

  @Override
  public final void run() {
      while(!activity.exiting) {
          if(activity.controlTimeout > 0 && !activity.controlsLocked && !activity.paused) {
              activity.controlTimeout = activity.controlTimeout - 1;
              if(activity.controlTimeout == 0)
                  activity.infoHandler.sendEmptyMessage(0);
          }
          try {
               sleep(1000L);
           }
           catch(InterruptedException interruptedexception) { }
      }
   }
}
