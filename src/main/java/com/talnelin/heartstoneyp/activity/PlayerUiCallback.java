/*
 * Applies playback-state codes, the ones ProgressTask sends to uiHandler, to the UI: 1 when the
 * position stalls, 2 when it moves again while loading shows, and 3 to refresh the position text
 * and seek bar.
 */
package com.talnelin.heartstoneyp.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

class PlayerUiCallback
  implements Handler.Callback {
	  
  PlayerUiCallback(PlayerActivity playeractivity) {
     super();
     activity = playeractivity;/* Record the outer class reference*/
  }/* Contructor */

    /* outer class*/
    final PlayerActivity activity;

  @Override
  public boolean handleMessage(Message message) {
      // Codes 1 and 2 show or hide loading, and both hide danmaku. Other codes
      // hide loading.
      switch(message.what){
      case 1: 
          activity.showLoading(true);
          activity.danmakuView.setVisibility(View.GONE);
          break;

      case 2: 
          activity.hideLoadingDelayed();
          activity.danmakuView.setVisibility(View.GONE);
          break;

      case 3: 
          TextView textview = activity.positionText;
          // Milliseconds become hh:mm:ss with zero padding; for example 3725000 ms gives 3725 s, 1
          // hour, 2 minutes and 5 seconds, shown as 01:02:05.
          activity.totalSeconds =(int)(activity.progressMs / 1000L);
          activity.hours = activity.totalSeconds / 3600;
          activity.minutes = (activity.totalSeconds - activity.hours * 3600) / 60;
          activity.seconds = (activity.totalSeconds - activity.hours * 3600) -activity.minutes * 60;
          StringBuilder stringbuilder = (new StringBuilder(String.valueOf(activity.hours >= 10 ? "" : "0"))).append(activity.hours).append(":").append(activity.minutes >= 10 ? "" : "0").append(activity.minutes).append(":");
          String s;
          if(activity.seconds >= 10)
              s = "";
          else
              s = "0";
          textview.setText(stringbuilder.append(s).append(activity.seconds).toString());
          // The seek bar gets milliseconds, so its maximum must be in milliseconds too.
          activity.seekBar.setProgress((int)activity.progressMs);
          break;

      default:
          activity.hideLoadingDelayed();
          break;
      }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
