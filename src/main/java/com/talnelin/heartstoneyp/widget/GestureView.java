/*
 * Once a ViewStateCallback is attached, intercepts touches over its children and turns them into
 * callback queries through a GestureDetector: containsPoint decides a down, a tap returns
 * isPlaying, and a scroll becomes a direction code 1 to 4 with distance for isTouchAt. The
 * detector only runs while a callback is set.
 */
package com.talnelin.heartstoneyp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class GestureView extends FrameLayout
  implements GestureDetector.OnGestureListener
{
  private boolean intercepting = false;
  private ViewStateCallback gestureListener = null;
  private GestureDetector gestureDetector;
  private int minDx;
  private int minDy;

  public GestureView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    float density = context.getResources().getDisplayMetrics().density;
    // Movement threshold of 32 dp: density 3 gives 96 px per axis.
    this.minDx = (int)(density * 32.0F);
    this.minDy = (int)(density * 32.0F);
    this.gestureDetector = new GestureDetector(getContext(), this);
  }

  @Override
  public boolean onDown(MotionEvent event)
  {
    return this.gestureListener.containsPoint((int)event.getX(), (int)event.getY());
  }

  @Override
  public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
  {
    return false;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event)
  {
    boolean intercepted = false;
    if(intercepting && gestureListener != null){
    	// isBuffering is called as the finger lifts.
    	if(event.getAction() == MotionEvent.ACTION_UP){
    		gestureListener.isBuffering();
    	}
    	// When this returns true, Android cancels the touch for the children and sends the rest of
    	// the gesture to this view's onTouchEvent.
    	intercepted = this.gestureDetector.onTouchEvent(event);
    }
    return intercepted;
  }

  @Override
  public void onLongPress(MotionEvent event)
  {
  }

  @Override
  public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
  {
    // direction: 1/2 horizontal, 3/4 vertical, 0 none
    float abs;
    int direction;
    if(gestureListener != null){
    	// Distances are last minus current position since the previous scroll event, so positive X
    	// means leftward. With 96 px thresholds, distanceX 120 and distanceY 10 give direction 1
    	// and amount 120; both above or both below give 0.
    	if(Math.abs(distanceY) < this.minDy && Math.abs(distanceX) > this.minDx){
    		   abs = Math.abs(distanceX);
    		   if(distanceX > 0){
    		     direction = 1;
    		   }else{
    			 direction = 2;
    		   }
    	}else if(Math.abs(distanceX) < this.minDx && Math.abs(distanceY) > this.minDy){
    		   abs = Math.abs(distanceY);
    		   if(distanceY > 0){
    		     direction = 3;
    		   }else{
    			 direction = 4;
    		   }
    	}else{
    		   abs = 0;
    		   direction = 0;
    	}
    }else{
    	abs = 0;
    	direction = 0;
    }
    if(direction > 0){
    	return gestureListener.isTouchAt(direction, (int) abs);
    }else{
    	return false;
    }
  }

  @Override
  public void onShowPress(MotionEvent event)
  {
  }

  @Override
  public boolean onSingleTapUp(MotionEvent event)
  {
    return gestureListener.isPlaying();
  }

  public void setOnGestureEvent(ViewStateCallback videoView)
  {
    gestureListener = videoView;
    intercepting = true;
  }
}
