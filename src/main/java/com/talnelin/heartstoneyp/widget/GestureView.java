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

  public GestureView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    float f2 = paramContext.getResources().getDisplayMetrics().density;
    // 32 dp thresholds: density 2 gives 64 px.
    this.minDx = (int)(f2 * 32.0F);
    int i = (int)(f2 * 32.0F);
    this.minDy = i;
    this.gestureDetector = new GestureDetector(getContext(), this);
  }

  @Override
  public boolean onDown(MotionEvent paramMotionEvent)
  {
    // setOnGestureEvent must come before touches. For ACTION_DOWN this answer is returned from
    // onInterceptTouchEvent, deciding whether this view takes the gesture.
    return this.gestureListener.containsPoint((int)paramMotionEvent.getX(), (int)paramMotionEvent.getY());
  }

  @Override
  public boolean onFling(MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2)
  {
    return false;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent paramMotionEvent)
  {
    boolean i = false;
    if(intercepting && gestureListener != null){
    	// isBuffering is called as the finger lifts.
    	if(paramMotionEvent.getAction() == MotionEvent.ACTION_UP){
    		gestureListener.isBuffering();
    	}
    	i = this.gestureDetector.onTouchEvent(paramMotionEvent);
    }
    return i;
  }

  @Override
  public void onLongPress(MotionEvent paramMotionEvent)
  {
  }

  @Override
  public boolean onScroll(MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2)
  {
    // direction: 1/2 horizontal, 3/4 vertical, 0 none
    float abs;
    int direction;
    if(gestureListener != null){
    	// Distances are per scroll event, not cumulative, and positive when the finger moves left
    	// or up, so 1 is left and 3 is up. A step must exceed one threshold while staying under
    	// the other.
    	if(Math.abs(paramFloat2) < this.minDy && Math.abs(paramFloat1) > this.minDx){
    		   abs = Math.abs(paramFloat1);
    		   if(paramFloat1 > 0){
    		     direction = 1;
    		   }else{
    			 direction = 2;
    		   }
    	}else if(Math.abs(paramFloat1) < this.minDx && Math.abs(paramFloat2) > this.minDy){
    		   abs = Math.abs(paramFloat2);
    		   if(paramFloat2 > 0){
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
  public void onShowPress(MotionEvent paramMotionEvent)
  {
  }

  @Override
  public boolean onSingleTapUp(MotionEvent paramMotionEvent)
  {
    return gestureListener.isPlaying();
  }

  public void setOnGestureEvent(ViewStateCallback videoView)
  {
    gestureListener = videoView;
    intercepting = true;
  }
}
