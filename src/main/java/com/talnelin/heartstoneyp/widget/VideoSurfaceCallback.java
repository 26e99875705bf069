/*
 * Links VideoView's surface lifecycle to its player. On a change it marks the surface ready,
 * records the size only where the stored size is zero, attaches the holder and starts playback
 * unless the user paused it. On destroy, when a player exists, it clears the ready flag and size
 * and detaches the display.
 */
package com.talnelin.heartstoneyp.widget;

import android.view.SurfaceHolder;

class VideoSurfaceCallback implements SurfaceHolder.Callback {
    final VideoView videoView;

    VideoSurfaceCallback(VideoView videoview) {
        this.videoView = videoview;
    }
    
    @Override
    public void surfaceChanged(SurfaceHolder surfaceholder, int i, int j, int k) {
    	videoView.surfaceReady = true;
    	if(videoView.surfaceWidth == 0){
    		videoView.surfaceWidth = j;
    	}
    	
    	if(videoView.surfaceHeight == 0){
    		videoView.surfaceHeight = k;
    	}
    	
    	if(videoView.player != null){
    		videoView.player.setSurfaceHolder(surfaceholder);
    		// Playback restarts unless both resumeRequested and pausedByUser are set, which is the
    		// state left by pause(true) before any resume().
    		if(!(videoView.resumeRequested && videoView.pausedByUser)){
    			videoView.player.play();
    		}
    	}
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceholder) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceholder) {
    	if(videoView.player != null){
    		videoView.surfaceReady = false;
    		// Zeroing the sizes lets the next surfaceChanged record fresh dimensions.
    		videoView.surfaceWidth = 0;
    		videoView.surfaceHeight = 0;
    		videoView.player.detachDisplay();
    	}
    }
}
