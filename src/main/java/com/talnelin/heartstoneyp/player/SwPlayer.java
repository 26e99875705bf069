/*
 * Plays a video made of ordered segments through one Vitamio MediaPlayer as if it were one
 * timeline. After setSources, setCallback and setSurfaceHolder, openCurrent resets the player and
 * prepares the current segment asynchronously. The listener callbacks then drive playback:
 * onPrepared records size and length, applies any pending seek and starts; onCompletion moves
 * baseOffset past the finished segment and opens the next; onError reopens the segment until the
 * third error since the last prepare.
 */
package com.talnelin.heartstoneyp.player;

import android.content.Context;
import android.view.SurfaceHolder;

import com.talnelin.heartstoneyp.callback.VideoCallback;
import com.talnelin.heartstoneyp.config.SharedCounter;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.Metadata;
import io.vov.vitamio.Vitamio;

public class SwPlayer implements io.vov.vitamio.MediaPlayer.OnCompletionListener, io.vov.vitamio.MediaPlayer.OnErrorListener, io.vov.vitamio.MediaPlayer.OnInfoListener, io.vov.vitamio.MediaPlayer.OnPreparedListener, io.vov.vitamio.MediaPlayer.OnSeekCompleteListener
{

	private VideoCallback callback;
	private int currentIndex = 0;
	/**
	 * Per-segment lengths; an entry of 0 is filled from the player in onPrepared and added to
	 * totalDuration.
	 */
	private long[] durations;
	private boolean displaySet = false;
	private int errorCount = 0;
	private MediaPlayer mediaPlayer = null;
	private boolean prepared = false;
	private long totalDuration = 0; // 视频总时长
	/**
	 * Sum of the lengths of the segments before currentIndex. Example: durations {60000, 45000} at
	 * segment 1 give 60000, so a player position of 5000 reports 65000.
	 */
	private long baseOffset = 0;
	/**
	 * Set by onComplete and stop; onCompletion then reports completion instead of opening the next
	 * segment.
	 */
	private boolean released = false;
	private SurfaceHolder surfaceHolder = null;
	/**
	 * Position inside the newly opened segment to jump to once it prepares; 0 means none.
	 */
	private long pendingSeek = 0;
	private int videoHeight = 1;
	private int videoWidth = 1;
	private int segmentCount = 0;
	private String[] urls;

	public SwPlayer(Context context)
	{
		if(mediaPlayer != null)
			mediaPlayer.release();
		mediaPlayer = new MediaPlayer(context);
		mediaPlayer.setVideoChroma(0);
		mediaPlayer.setOnCompletionListener(this);
		mediaPlayer.setOnErrorListener(this);
		mediaPlayer.setOnInfoListener(this);
		mediaPlayer.setOnPreparedListener(this);
		mediaPlayer.setOnSeekCompleteListener(this);
	}

	// 初始化播放器配置
	public static boolean initialize(Context context)
	{
		return Vitamio.initialize(context);
	}

	// 释放播放资源
	public void onComplete()
	{
		released = true;
		mediaPlayer.release();
	}

	public long onPlay()
	{
		return 0L;
	}

	public Metadata onResume()
	{
		return prepared ? mediaPlayer.getMetadata() : null;
	}

	public long getTotalDuration()
	{
		return totalDuration;
	}

	public int getVideoHeight()
	{
		return videoHeight;
	}

	// 当前播放位置
	public long getPosition()
	{
		return baseOffset + mediaPlayer.getCurrentPosition();
	}

	public int getVideoWidth()
	{
		return videoWidth;
	}

	public boolean isPlaying()
	{
		return (mediaPlayer != null) && prepared && mediaPlayer.isPlaying();
	}

	// Pause video playback
	public void pause()
	{
		callback.onPlay();
		mediaPlayer.pause();
	}

	// Start video playback
	public void play()
	{
		// The surface is attached on the first play, and again only after detachDisplay.
		if(!displaySet)
		{
			mediaPlayer.setDisplay(surfaceHolder);
			displaySet = true;
		}

		callback.onResume();
		mediaPlayer.start();
	}

	public void seek(long target)
	{
		System.out.println("SWPlayer seek() l,即跳转到的位置 为：" + target);
		System.out.println("SWPlayer seek() 视频长度为：" + this.getTotalDuration());

		if(target >= durations[0])
		{
			int position = (int) target;
		}

		// 找到目标位置所在的分段及该分段的起始偏移
		int i = 0;
		// Example: durations {60000, 45000} and target 70000: after segment 0 j is 60000, still
		// below; after segment 1 it is 105000, so i is 1 and j drops back to 60000. A target of
		// exactly 60000 stays in segment 0.
		int j = 0;
		while(i < segmentCount)
		{
			j += durations[i];
			if(target <= j)
			{
				j -= (int) durations[i];
				break;
			}
			i++;
		}

		// Otherwise the new segment's start becomes baseOffset and the remainder (10000 in the
		// example) waits in pendingSeek for onPrepared. A target past the total leaves i at
		// segmentCount, so reopen fails inside its try and reports onError(-4).
		if(i == currentIndex)
		{
			mediaPlayer.seekTo(target - baseOffset);
		}
		else
		{
			currentIndex = i;
			baseOffset = j;
			pendingSeek = target - baseOffset;
			reopen();
		}
	}

	// Set the rendering surface
	public void setSurfaceHolder(SurfaceHolder surfaceHolder)
	{
		this.surfaceHolder = surfaceHolder;
	}

	// 设置播放回调，在openCurrent之前
	public void setCallback(VideoCallback callback)
	{
		this.callback = callback;
	}

	// 设置播放地址及播放时长
	public void setSources(String[] segmentUrls, long[] segmentDurations)
	{
		for(int i = 0; i < segmentUrls.length; i++)
		{
		}
		for(int i = 0; i < segmentDurations.length; i++)
		{
		}
		// The arrays are kept by reference; segmentCount comes from the URL array, so durations
		// needs at least that many entries.
		urls = segmentUrls;
		durations = segmentDurations;
		totalDuration = 0;
		baseOffset = 0;
		segmentCount = segmentUrls.length;
		for(int i = 0; i < segmentDurations.length; i++)
			totalDuration += segmentDurations[i];
	}

	public void openCurrent()
	{
		if(callback == null)
			throw new IllegalArgumentException("must set video play callback fisrt");
		prepared = false;
		mediaPlayer.reset();
		try
		{
			mediaPlayer.setDataSource(urls[currentIndex]);
			System.out.println("SWPlayer 得到的播放地址为：" + urls[currentIndex]);
			mediaPlayer.prepareAsync();
			return;
		}
		catch(Exception e)
		{
		}
		callback.onError(-4);
	}
	
	public void reopen()
	{
		prepared = false;
		mediaPlayer.reset();
		try
		{
			mediaPlayer.setDataSource(urls[currentIndex]);
			mediaPlayer.prepareAsync();
			return;
		}
		catch(Exception e)
		{
		}
		callback.onError(-4);
	}
	
	// Detach from rendering surface
	public void detachDisplay()
	{
		displaySet = false;
		if(prepared) mediaPlayer.releaseDisplay();
	}
	
	// Stop video playback
	public void stop()
	{
		if (prepared)
		{
			prepared = false;
			released = true;
			mediaPlayer.stop();
		}
	}
	@Override
	public void onCompletion(MediaPlayer mp)
	{
		// Example: baseOffset 0 and segment 0 of 60000 finishing make baseOffset 60000 and open
		// segment 1.
		if(((1 + this.currentIndex) >= this.segmentCount) || this.released)
		{
			this.callback.onComplete();
			return;
		}
		this.baseOffset = (durations[this.currentIndex] + this.baseOffset);
		this.currentIndex = (1 + this.currentIndex);
		openCurrent();
	}
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra)
	{
		this.errorCount = (1 + this.errorCount);
		// Errors one and two reopen the segment; the third reports -4 when extra is -5, else -3.
		// Returning true marks the error handled.
		if(this.errorCount == 3)
		{
			if(extra == -5)
			{
				this.callback.onError(-4);
			}
			else
			{
				this.callback.onError(-3);
			}
		}
		else
			this.openCurrent();

		return true;
	}
	@Override
	public boolean onInfo(MediaPlayer mp, int what, int arg2)
	{
		switch(what)
		{
			case 901:
				SharedCounter.value = arg2;
				System.out.println("SWPlayer oninfo arg2:" + arg2);
				break;
			default:
				break;
		}
		return true;
	}
	@Override
	public void onPrepared(MediaPlayer mp)
	{
		this.errorCount = 0;
		this.prepared = true;
		if(this.durations[this.currentIndex] == 0)
		{
			durations[this.currentIndex] = mediaPlayer.getDuration();
			this.totalDuration += durations[this.currentIndex];
		}
		this.videoWidth = mediaPlayer.getVideoWidth();
		this.videoHeight = mediaPlayer.getVideoHeight();
		// A zero width or height is reported as -3 and playback does not start.
		if((this.videoWidth * this.videoHeight) == 0)
		{
			this.callback.onError(-3);
			return;
		}
		this.surfaceHolder.setFixedSize(this.videoWidth, this.videoHeight);
		this.callback.onPrepared(0);
		if(this.pendingSeek == 0)
		{
			play();
			return;
		}
		long pedingSeek = this.pendingSeek;
		this.pendingSeek = 0;
		// The saved seek is cleared first so a later prepare does not repeat it; onSeekComplete
		// also calls play.
		if(pedingSeek > 0)
		{
			mediaPlayer.start();
			mediaPlayer.seekTo(pedingSeek);
		}
		play();
		return;
	}
	@Override
	public void onSeekComplete(MediaPlayer mp)
	{
		play();
	}

}
