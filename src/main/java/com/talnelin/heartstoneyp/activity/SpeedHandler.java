/*
 * Shows the download speed: message 0, which TickThread sends every second, writes
 * SharedCounter.value followed by kb/s into speedText; other codes are ignored.
 */
package com.talnelin.heartstoneyp.activity;

import android.os.Handler;
import android.os.Message;

import com.talnelin.heartstoneyp.config.SharedCounter;

class SpeedHandler
  extends Handler {
   SpeedHandler(PlayerActivity playeractivity) {
      super();
      activity = playeractivity;/* Record the outer class reference*/
   }/* Contructor */

    /* outer class*/
     final PlayerActivity activity;

  @Override
  public void handleMessage(Message message) {
      super.handleMessage(message);
      switch(message.what){
      default:
          break;
      case 0: 
          // The value is shown as is, with no unit conversion.
          activity.speedText.setText((new StringBuilder(String.valueOf(SharedCounter.value))).append("kb/s").toString());
          break;
      }
  }
}
