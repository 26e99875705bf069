package com.talnelin.heartstoneyp.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class InfoHideHandler
  extends Handler {
	  
     InfoHideHandler(PlayerActivity playeractivity) {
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
          // The hint keeps its layout space. Other message codes are
          // ignored.
          activity.volumeLayout.setVisibility(View.INVISIBLE);
          break;
      }
  }
}
