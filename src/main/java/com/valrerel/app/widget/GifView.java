/*
 * Plays an animated GIF through android.graphics.Movie, stretched to the view's measured size. The
 * movie comes from the gif attribute, setMovieResource or setMovie. onMeasure takes the size the
 * parent offers and derives a scale factor for each axis, and onLayout computes centering offsets.
 * onDraw sets the movie to a time taken from uptime and draws one frame. While playing and
 * visible, each draw schedules the next one; the visibility and screen callbacks update the
 * visible flag, so the loop stops while the view is hidden.
 */
package com.valrerel.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

import com.valrerel.app.R;

public class GifView extends View {

	private int viewWidth;
	private int viewHeight;

	private float offsetX, offsetY;

	/**
	 * Current position in the movie in ms; it is kept while paused, so playback can resume from
	 * it.
	 */
	private int movieTime = 0;
	private Movie movie;
	/**
	 * Uptime at which the movie's position was 0; the value 0 means playback has not started yet.
	 */
	private long movieStartTime;
	private float scaleX, scaleY;

	/**
	 * Volatile, so a change made on another thread is seen by onDraw.
	 */
	private volatile boolean paused = false;

	private int gifResId;
	/**
	 * When false, invalidateMovie schedules nothing, which ends the frame loop until visibility
	 * returns.
	 */
	private boolean visible = true;

	@SuppressLint("NewApi")
	private void invalidateMovie() {
		if (visible) {
			// From API 16 the redraw is tied to the next animation frame; older versions fall back
			// to invalidate.
			if (android.os.Build.VERSION.SDK_INT >= 16) {
				postInvalidateOnAnimation();
			} else {
				invalidate();
			}
		}
	}

	@SuppressLint("NewApi")
	private void initAttributes(Context context, AttributeSet attrs,
			int defStyle) {
		if (android.os.Build.VERSION.SDK_INT >= 11) {
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}

		TypedArray array = context.obtainStyledAttributes(attrs,
				R.styleable.GifView, defStyle, R.style.Widget_GifView);

		// -1 marks a missing gif attribute, and then no movie is decoded.
		gifResId = array.getResourceId(
				R.styleable.GifView_gif, -1);
		paused = array
				.getBoolean(R.styleable.GifView_paused, false);

		array.recycle();

		if (gifResId != -1) {
			movie = decodeMovie(gifResId);
		}
	}

	private Movie decodeMovie(int resId) {
		InputStream is = getResources().openRawResource(resId);
		try {
			return Movie.decodeStream(is);
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				// ignored
			}
		}
	}

	private void drawMovieFrame(Canvas canvas) {
		movie.setTime(movieTime);
		canvas.save(Canvas.MATRIX_SAVE_FLAG);
		// The canvas is scaled, so the offsets are divided by the scale to land at the same screen
		// position.
		canvas.scale(scaleX, scaleY);
		movie.draw(canvas, offsetX / scaleX, offsetY / scaleY);
		canvas.restore();
	}

	public GifView(Context context) {
		this(context, null);
	}

	public GifView(Context context, AttributeSet attrs) {
		this(context, attrs, R.styleable.CustomTheme_gifViewStyle);
	}

	public GifView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		initAttributes(context, attrs, defStyle);
	}

	public Movie getMovie() {
		return movie;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// While the view is pressed, no frame is drawn and no next frame is scheduled.
		if (isPressed()) {
			super.onDraw(canvas);
			return;
		}

		if (movie != null) {
			if (!paused) {
				updateMovieTime();
				drawMovieFrame(canvas);
				// Scheduling the next frame here is what keeps playback running.
				invalidateMovie();
			} else {
				// Paused: redraws the held frame without scheduling another.
				drawMovieFrame(canvas);
			}
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);

		// viewWidth is the measured width, so the offsets are 0 unless layout gives another size;
		// a 300 px layout over 280 px measured gives 10.
		offsetX = (getWidth() - viewWidth) / 2f;
		offsetY = (getHeight() - viewHeight) / 2f;

		// Refreshed on each layout, so the frame loop matches the view's current visibility.
		visible = (getVisibility() == View.VISIBLE);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (movie != null) {
			int movieWidth = movie.width();
			int movieHeight = movie.height();
			// The spec sizes are used whatever the mode, so the view takes all the space it is
			// offered.
			int maximumWidth = MeasureSpec.getSize(widthMeasureSpec);
			int maximumHeight = MeasureSpec.getSize(heightMeasureSpec);

			/*
			 * Scale the movie to fill the measured size
			 */
			scaleX = 1f / ((float) movieWidth / (float) maximumWidth);
			// A 100x50 movie in a 300x200 space gives scaleX 3 and scaleY 4, so the aspect ratio
			// is not kept.
			scaleY = 1f / ((float) movieHeight / (float) maximumHeight);
			viewWidth = maximumWidth;
			viewHeight = maximumHeight;

			setMeasuredDimension(viewWidth, viewHeight);
		} else {
			// Without a movie the view falls back to its suggested minimum size.
			setMeasuredDimension(getSuggestedMinimumWidth(),
					getSuggestedMinimumHeight());
		}
	}

	@SuppressLint("NewApi")
	@Override
	public void onScreenStateChanged(int screenState) {
		super.onScreenStateChanged(screenState);
		// Screen off stops the frame loop; screen on restarts it when the view is shown.
		visible = (screenState == SCREEN_STATE_ON);
		invalidateMovie();
	}

	@SuppressLint("NewApi")
	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		visible = (visibility == VISIBLE);
		invalidateMovie();
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		visible = (visibility == VISIBLE);
		invalidateMovie();
	}

	public void setMovie(Movie movie) {
		this.movie = movie;
		// Requesting layout makes onMeasure recompute the scale for the new movie's size.
		requestLayout();
	}

	public void setMovieResource(int movieResId) {
		this.gifResId = movieResId;
		this.movie = decodeMovie(gifResId);
		requestLayout();
	}

	public void setMovieTime(int time) {
		// Shown as set only while paused; during playback updateMovieTime overwrites it on the
		// next draw.
		movieTime = time;
		invalidate();
	}

	public void setPaused(boolean paused) {
		this.paused = paused;

		if (!paused) {
			// Back-dates the start so playback resumes at movieTime; movieTime 400 at uptime
			// 10,000 gives a start of 9,600.
			movieStartTime = SystemClock.uptimeMillis() - movieTime;
		}
		invalidate();
	}

	private void updateMovieTime() {
		long now = SystemClock.uptimeMillis();

		// The first drawn frame fixes the start time.
		if (movieStartTime == 0) {
			movieStartTime = now;
		}

		int dur = movie.duration();
		// A zero duration counts as 1000 ms, so the modulo below never divides by zero.
		if (dur == 0) {
			dur = 1000;
		}
		// Wraps elapsed time into the loop; 2,500 ms elapsed on a 1,000 ms GIF gives 500.
		movieTime = (int) ((now - movieStartTime) % dur);
	}
}
