/*
 * SurfaceView that fronts an SwPlayer. initPlayer creates the player and gives it the holder and
 * the VideoCallback. After that, the playback methods delegate to the player; while no player
 * exists they do nothing or return 0 or null. VideoSurfaceCallback writes the package-private
 * surface size and flags, which applyScaleMode and isPlayable read. setOnVideoPlayEvent must be
 * called before initPlayer for the player to get the listener, and before applyScaleMode's case 1
 * and default branch, which call onPrepared on it.
 */
package com.talnelin.heartstoneyp.widget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.talnelin.heartstoneyp.bean.Clip;
import com.talnelin.heartstoneyp.callback.VideoCallback;
import com.talnelin.heartstoneyp.player.SwPlayer;

import io.vov.vitamio.Metadata;

public class VideoView extends SurfaceView{

	private VideoCallback eventListener;
	/**
	 * pausedByUser and resumeRequested are set by pause and read by the surface callback to decide
	 * whether a surface change restarts playback.
	 */
	boolean pausedByUser = false;
	boolean resumeRequested = false;
	/**
	 * Surface size in pixels. It is zero until the surface reports a size, and again after the
	 * surface is destroyed.
	 */
	int surfaceHeight = 0;
	int surfaceWidth = 0;
	boolean surfaceReady = false;
	public SwPlayer player;
	private float heightScale;
	private float widthScale;
	private int videoHeight;
	private int videoWidth;
	
	public VideoView(Context context,AttributeSet attrs){
		super(context,attrs);
		
		this.pausedByUser = false;
		this.resumeRequested = false;
		this.surfaceHeight = 0;
		this.surfaceWidth = 0;
		this.surfaceReady = false;
		
		this.getHolder().setFormat(PixelFormat.TRANSPARENT);
		this.getHolder().addCallback(new VideoSurfaceCallback(this));
	}
	
	public void applyScaleMode(int scaleStrategy) {
		switch (scaleStrategy) {
		case 1:
			// fill the surface, sizes rounded down to multiples of 4
			int validW = this.surfaceWidth;
			int validH = this.surfaceHeight;
			// Rounding down to multiples of 4: a 1078x607 surface gives a 1076x604 layout.
			if (validW % 4 != 0)
				validW = validW / 4 * 4;
			if (validH % 4 != 0)
				validH = validH / 4 * 4;
			setVideoLayout(validW, validH);
			this.eventListener.onPrepared(scaleStrategy);
			break;
		case 0:
			// Uses the width ratio unless that would make the video taller than the surface, then
			// the height ratio. For example, a 640x480 video on a 1280x720 surface has widthScale
			// 2; since 480*2=960>720, heightScale 1.5 is used, giving 960x720.
			float scale = widthScale;
			if (videoHeight * widthScale > surfaceHeight) {
				scale = heightScale;
			}
			int vWidth = (int) (videoWidth * scale);
			int vHeight = (int) (videoHeight * scale);
			break;
		default:
			// Any strategy other than 0 or 1 gets a 0x0 centered layout before onPrepared is
			// called.
			setVideoLayout(0,0);
			this.eventListener.onPrepared(scaleStrategy);
		}

	}

	public void setVideoLayout(int width,int height) {
		android.widget.FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width,height,Gravity.CENTER);
		this.setLayoutParams(lp);
	}

	public void seekTo(long timeInMills) {
		if (this.player != null)
			this.player.seek(timeInMills);
	}

	public void pause(boolean byUser) {
		if (this.player != null) {
			// resumeRequested is set before pausing so that, when byUser is true, a later surface
			// change does not restart playback.
			this.resumeRequested = true;
			this.pausedByUser = byUser;
			this.player.pause();
		}
	}

	public boolean isPlaying() {
		return this.player != null && this.player.isPlaying();
	}

	public void resume() {
		if (this.player != null) {
			// Clearing resumeRequested lets later surface changes restart playback again.
			this.resumeRequested = false;
			this.player.play();
		}
	}

	public void prepare(){
		if(this.player != null){
			this.player.openCurrent();
		}
	}
	
	public void stop() {
		if (this.player != null) {
			this.player.stop();
		}
	}
	
	public void release(){
		if (this.player != null) {
			this.player.onComplete();
		}
	}
	
	public void setDataSegments(Clip[] clips){
		if(this.player != null){
			// Splits the clips into parallel url and duration arrays, where index i of each comes
			// from clips[i]. Without a player the clips are not read at all.
			String[] url = new String[clips.length];
			long[] duration = new long[clips.length];
			for(int i = 0;i < clips.length; i++){
				url[i] = clips[i].getUrl();
				duration[i] = clips[i].getDuration();
			}
			this.player.setSources(url,duration);
		}
	}

	public long getVideoDuration() {
		return this.player != null?this.player.getTotalDuration():0l;
	}

	public long getVideoPosition() {
		return this.player != null?this.player.getPosition():0l;
	}

	public long getBufferProgress(){
		// Buffer progress is whatever the player's onPlay returns, or 0 without a player.
		return this.player != null?this.player.onPlay():0l;
	}
	
	/**
	 * @Description:  视频播放器初始化
	 * @param context
	 * @param ishardwaveMode
	 */
	public void initPlayer(Context context,boolean ishardwaveMode) {
		if(ishardwaveMode){
			this.player = new SwPlayer(getContext());
		}else{
			this.player = new SwPlayer(getContext());
		}
		this.player.setSurfaceHolder(this.getHolder());
		
		this.player.setCallback(eventListener);
	}

	public boolean isDecoderAvailable(Context context,boolean ishardwaveMode){
		return ishardwaveMode?SwPlayer.initialize(context):SwPlayer.initialize(context);
	}

	/**
	 * Reads the video size from the player and derives a scale factor for each axis against the
	 * current surface size; a 1280 surface width over a 640 video width gives widthScale 2. It
	 * then runs strategy 0. It needs a player, otherwise it throws NullPointerException.
	 */
	public void updateVideoSize() {
		this.videoWidth = this.player.getVideoWidth();
		this.videoHeight = this.player.getVideoHeight();

		this.widthScale = (float) this.surfaceWidth / this.videoWidth;
		this.heightScale = (float) this.surfaceHeight / this.videoHeight;

		applyScaleMode(0);
	}
	
	public void setOnVideoPlayEvent(VideoCallback eventListener) {
		this.eventListener = eventListener;
	}

	public Metadata getMetadata() {
		// Metadata comes from the player's onResume return value, or null without a player.
		return player != null?this.player.onResume():null;
	}
	
	public boolean isPlayable(){
		// Playable means a player exists, it is not playing, the user did not pause it, and the
		// surface is ready.
		return this.player != null && !this.player.isPlaying() && !this.pausedByUser && this.surfaceReady ?true:false;
	}
}
