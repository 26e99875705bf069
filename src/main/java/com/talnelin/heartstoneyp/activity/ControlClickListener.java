/*
 * Handles clicks on the player's controls. Each click first resets controlTimeout to 10, which
 * AutoHideThread counts down once a second, so controls hide about ten seconds after the last
 * click unless locked or paused. The view id then picks the action: toggling controls, going back,
 * cycling brightness or scale mode, toggling the info panel and danmaku, pausing or resuming, or
 * opening the quality popup.
 */
package com.talnelin.heartstoneyp.activity;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.valrerel.app.R;

class ControlClickListener
  implements android.view.View.OnClickListener {
  /* outer class*/
   final PlayerActivity activity;

   ControlClickListener(PlayerActivity playeractivity) {
        super();
        activity = playeractivity;
    }/* Contructor */

    @Override
    public final void onClick(View view) {
        activity.controlTimeout = 10;
        if(view.getId()== R.id.controlView) {
            if(!activity.controlsLocked)
                activity.toggleControls();
        } else if(view.getId()!= R.id.videoView&&view.getId()!= R.id.danmakuView&&view.getId()!= R.id.contentLayer){
            if(view.getId()== R.id.button_Back)
                activity.onBackPressed();
            else
            if(view.getId()!=R.id.text_Video_Name){//不响应在线视频名外层Frame点击
            	  
            	if(view.getId()== R.id.button_Video_Brightness) {
                    // Brightness cycles 0, 1, 2, 3 and back to 0: from 3 the increment gives 4,
                    // which wraps to 0.
                    activity.brightnessLevel = 1 + activity.brightnessLevel;
                    if(activity.brightnessLevel > 3)
                    	activity.brightnessLevel = 0;
                    activity.setBrightness(activity.brightnessLevel);
                } else
                	if(view.getId()!= R.id.text_Video_Position&&view.getId()!= R.id.seekBar&&view.getId()!= R.id.text_Video_Duration){
					if(view.getId()== R.id.button_Video_Info) {
	                    // This toggles the info panel.
	                    if(activity.videoInfoPanel.getVisibility() == View.VISIBLE)
	                    	activity.videoInfoPanel.setVisibility(View.GONE);
	                    else
	                    	activity.videoInfoPanel.setVisibility(View.VISIBLE);
	                } else if(view.getId()== R.id.button_Danmaku_Post) {
	                    // Posting a danmaku first shows the play button and runs the paused
	                    // handling.
	                    activity.showPlayButton();
	                    activity.onPlayerPaused();
	                }
				else
					if(view.getId()== R.id.button_Video_Pause) {
	                    // The pause button calls setVideoPlaying(true) and then swaps in the play
	                    // button.
	                    activity.setVideoPlaying(true);
	                    activity.pauseButton.setVisibility(View.INVISIBLE);
	                    activity.playButton.setVisibility(View.VISIBLE);
	                } else
	                	if(view.getId()== R.id.button_Video_Play) {
	                    // If the post view is up, the player state is reset before playback
	                    // resumes.
	                    if(activity.postViewHelper.isShowing())
	                    	activity.resetPlayerState();
	                    activity.resumeVideo();
	                    activity.pauseButton.setVisibility(View.VISIBLE);
	                    activity.playButton.setVisibility(View.INVISIBLE);
	                } else
	                	if(view.getId()== R.id.button_Video_Ratio) {
	                    // Scale mode alternates between 0 and 1.
	                    activity.ratioIndex = 1 + activity.ratioIndex;
	                    if(activity.ratioIndex > 1)
	                        activity.ratioIndex = 0;
	                    activity.videoView.applyScaleMode(activity.ratioIndex);
	                } else
	                	if(view.getId()== R.id.button_Danmaku_Off) {
	                    // Off hides the danmaku and offers On; On shows them and offers Off.
	                    activity.danmakuView.hide();
	                    activity.danmakuOnButton.setVisibility(View.VISIBLE);
	                    activity.danmakuOffButton.setVisibility(View.GONE);
	                } else
	                	if(view.getId()== R.id.button_Danmaku_On) {
	                    activity.danmakuView.show();
	                    activity.danmakuOnButton.setVisibility(View.GONE);
	                    activity.danmakuOffButton.setVisibility(View.VISIBLE);
	                } 
	            else
	           	if(view.getId()== R.id.button_Video__Moshi) {
	            	activity.dismissOrShowMoshi();
	                LayoutInflater layoutinflater = LayoutInflater.from(activity);				
					View anchorView = activity.findViewById(  R .id.button_Video__Moshi);	
					 final int [] location =  new   int [ 2 ];
					// 获取控件在屏幕中的位置，返回的数组分别为控件左顶点的 x、y 的值			
					anchorView.getLocationOnScreen ( location );
					 // The popup opens below the button, shifted 20 pixels right and 20 up; this
					 // relies on dismissOrShowMoshi having left popupWindow non-null.
					 activity.popupWindow.showAsDropDown ( anchorView,  20,-20 );
					 // A fresh Handler on the click's thread runs DismissPopupTask after 5000 ms;
					 // the task closes the popup only if it is still showing.
					 activity.delayHandler = new Handler();			
					 DismissPopupTask task = new DismissPopupTask(this );			
					  activity.delayHandler .postDelayed ( task, 5000L); 				
				}
                }
            }
        }
    }
}
