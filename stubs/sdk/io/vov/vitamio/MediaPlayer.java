/*
 * Unlike Vitamio, whose player calls its completion, error and info listeners as a stream plays,
 * this stub only stores those three listeners and never calls them, so playback never ends on its
 * own.
 */
package io.vov.vitamio;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * A plain stand-in for Vitamio's MediaPlayer (a renderer; not the real library). It decodes and
 * draws nothing: prepareAsync reports prepared on the main looper with a 640x360 picture of
 * unknown length, and the position runs on the clock while started.
 */
public class MediaPlayer {
	public static final int MEDIA_INFO_DOWNLOAD_RATE_CHANGED = 901;

	public interface OnCompletionListener {
		void onCompletion(MediaPlayer mp);
	}

	public interface OnErrorListener {
		boolean onError(MediaPlayer mp, int what, int extra);
	}

	public interface OnInfoListener {
		boolean onInfo(MediaPlayer mp, int what, int extra);
	}

	public interface OnPreparedListener {
		void onPrepared(MediaPlayer mp);
	}

	public interface OnSeekCompleteListener {
		void onSeekComplete(MediaPlayer mp);
	}

	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnCompletionListener onCompletion;
	private OnErrorListener onError;
	private OnInfoListener onInfo;
	private OnPreparedListener onPrepared;
	private OnSeekCompleteListener onSeekComplete;
	private String source;
	private boolean prepared;
	private boolean playing;
	private long position;
	private long startedAt;

	public MediaPlayer(Context context) {
	}

	public void setVideoChroma(int chroma) {
	}

	public void setOnCompletionListener(OnCompletionListener l) {
		onCompletion = l;
	}

	public void setOnErrorListener(OnErrorListener l) {
		onError = l;
	}

	public void setOnInfoListener(OnInfoListener l) {
		onInfo = l;
	}

	public void setOnPreparedListener(OnPreparedListener l) {
		onPrepared = l;
	}

	public void setOnSeekCompleteListener(OnSeekCompleteListener l) {
		onSeekComplete = l;
	}

	public void setDataSource(String path) throws IOException {
		if (path == null || path.length() == 0)
			throw new IOException("no data source");
		source = path;
	}

	public void prepareAsync() {
		final String preparing = source;
		handler.post(new Runnable() {
			@Override
			public void run() {
				// The prepared flag is set only when a prepared listener is registered, unlike
				// Vitamio, where preparing does not depend on one; without it the video size stays
				// 0x0.
				if (preparing != null && preparing.equals(source) && onPrepared != null) {
					prepared = true;
					onPrepared.onPrepared(MediaPlayer.this);
				}
			}
		});
	}

	public void reset() {
		prepared = false;
		playing = false;
		position = 0;
		source = null;
	}

	public void setDisplay(SurfaceHolder holder) {
	}

	public void releaseDisplay() {
	}

	public void start() {
		if (!playing) {
			startedAt = SystemClock.uptimeMillis();
			playing = true;
		}
	}

	public void pause() {
		position = getCurrentPosition();
		playing = false;
	}

	public void stop() {
		pause();
		prepared = false;
	}

	public void release() {
		reset();
	}

	public void seekTo(long msec) {
		position = msec;
		startedAt = SystemClock.uptimeMillis();
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (onSeekComplete != null)
					onSeekComplete.onSeekComplete(MediaPlayer.this);
			}
		});
	}

	public boolean isPlaying() {
		return playing;
	}

	/** Unknown: the stand-in reads no stream, so the caller's segment lengths are used. */
	public long getDuration() {
		return 0;
	}

	public long getCurrentPosition() {
		return playing ? position + SystemClock.uptimeMillis() - startedAt : position;
	}

	public int getVideoWidth() {
		return prepared ? 640 : 0;
	}

	public int getVideoHeight() {
		return prepared ? 360 : 0;
	}

	public Metadata getMetadata() {
		Metadata metadata = new Metadata();
		metadata.put(Metadata.VIDEO_WIDTH, getVideoWidth());
		metadata.put(Metadata.VIDEO_HEIGHT, getVideoHeight());
		metadata.put(Metadata.VIDEO_FRAME_RATE, 25.0);
		metadata.put(Metadata.VIDEO_BIT_RATE, 0);
		return metadata;
	}
}
