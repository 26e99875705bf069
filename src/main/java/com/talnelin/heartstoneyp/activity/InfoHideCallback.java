/*
 * Handles the auto-hide signal: message 0, the code AutoHideThread sends when the control timeout
 * expires, hides the controls and the info panel.
 */
package com.talnelin.heartstoneyp.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class InfoHideCallback
  implements Handler.Callback {
	  
      InfoHideCallback(PlayerActivity playeractivity) {
         super();
         activity = playeractivity;/* Record the outer class reference*/
      }/* Contructor */

    /* outer class*/
    final PlayerActivity activity;

    @Override
    public boolean handleMessage(Message message) {
        if(message.what == 0) {
             activity.hideControls();
             activity.videoInfoPanel.setVisibility(View.GONE);
        }
        // Returning false lets the Handler's own handleMessage run too.
        return false;
    }
}
