/*
 * Closes the quality popup on any touch of the view it is attached to and clears the reference.
 */
package com.talnelin.heartstoneyp.activity;

import android.view.MotionEvent;
import android.view.View;

class PopupDismissTouchListener
  implements android.view.View.OnTouchListener {
	  
  PopupDismissTouchListener(PlayerActivity playeractivity) {
      super();
      activity = playeractivity;
  }/* Contructor */

/* outer class*/
  final PlayerActivity activity;

  @Override
  public boolean onTouch(View view, MotionEvent motionevent) {
      if(activity.popupWindow != null&&activity.popupWindow.isShowing()){
          activity.popupWindow.dismiss();
          activity.popupWindow = null;
      }
      // Returns false so the touch is not consumed and still reaches the view.
      return false;
  }
}
