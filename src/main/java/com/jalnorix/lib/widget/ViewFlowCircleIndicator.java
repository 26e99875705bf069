package com.jalnorix.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

import com.jalnorix.bbs.R;

/**
 * Draws one circle per view flow item with the stroke paint, plus one larger circle with the fill
 * paint that slides between them in proportion to the scroll offset.
 */
public class ViewFlowCircleIndicator extends View implements AnimationListener, FlowIndicator {
	
    private ViewFlow viewFlow;
	/**
	 * The last specs from onMeasure are kept so remeasure() can recompute the size without a new
	 * layout pass.
	 */
	private int widthMeasureSpec;
	private int heightMeasureSpec;

	/** Radius of the circles. */
	private float radius = 4;
	/** Circle separation */
	private float circleSeparation = 2 * radius + radius;
	/** Active circle radius */
	private float activeRadius = .5f;
	/** Task used to fade out the indicator. */
	private FadeOutTask fadeTask;
	
	/**Fade out the indicator if not used. 0 is the default and disables the fade out.**/
	int fadeOut = 0;
	/** Fade out animation. **/
	Animation fadeAnimation;
	/** Paint used for the stroke. */
	private final Paint strokePaint;
	/** Paint used to fill the circle. */
	private final Paint fillPaint;
	/**The scroll offset of the selected circle, in view flow pixels.**/
	private int activeOffset = 0;
	
	/**The width of a single item.**/
	private int itemWidth = 0;
	/**Animation listener.**/
	public AnimationListener listener = this;
	/**Centered flag read from the layout attributes.**/
	private boolean centered=false;
	
	/**
	 * Default constructor
	 * 
	 * @param context the application context
	 */
	public ViewFlowCircleIndicator(Context context) {
		super(context);
		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		applyPaintStyles(0xffffffff, 0xffffffff, 1, 0);
	}

	/**
	 * Constructor used for inflation
	 * 
	 * @param context the application context
	 * @param attrs the corresponding xml attributes
	 */
	public ViewFlowCircleIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);

		// load attributes
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ViewFlowCircleIndicator);
		int activeType = a.getInt(R.styleable.ViewFlowCircleIndicator_activeType,1);
		int activeColor = a.getColor(R.styleable.ViewFlowCircleIndicator_activeColor, 0xffffffff);
		int inActiveType = a.getInt(R.styleable.ViewFlowCircleIndicator_inactiveType, 0);
		int inActiveColor = a.getColor(R.styleable.ViewFlowCircleIndicator_inactiveColor, 0x44ffffff);
		radius = a.getDimension(R.styleable.ViewFlowCircleIndicator_radius, 4);
		// Default spacing is 3 * radius between centers: radius 4 gives 12, which leaves a 4 px
		// gap between adjacent circles.
		circleSeparation = a.getDimension(R.styleable.ViewFlowCircleIndicator_circleSeparation, radius*2+radius);
		activeRadius = a.getDimension(R.styleable.ViewFlowCircleIndicator_activeRadius, .5f);
		fadeOut =a.getInt(R.styleable.ViewFlowCircleIndicator_fadeOut, 0);
		centered=a.getBoolean(R.styleable.ViewFlowCircleIndicator_centered, false);
		a.recycle();
		
		// define paint objects
		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		applyPaintStyles(activeColor, inActiveColor, activeType, inActiveType);
	}

	/**
	 * The measure width.
	 * 
	 * @param measureSpec the measure spec to use
	 * @return the width
	 */
	private int measureWidth(int measureSpec) {
		final int specMode = MeasureSpec.getMode(measureSpec);
		final int specSize = MeasureSpec.getSize(measureSpec);

		if (specMode == MeasureSpec.EXACTLY) {
			// We were told how big to be
			return specSize;
		} else {
			// With no view flow attached, the size is computed for 3 circles. Example: radius 4,
			// separation 12, 3 items, no padding gives 24 + 2 * 4 + 1 = 33 px.
			int itemCount = this.viewFlow != null ? viewFlow.getViewsCount():3;
			float result = getPaddingLeft() + getPaddingRight() + (itemCount*2) * radius + (itemCount-1) * (circleSeparation-2*radius) + 1;
			if (specMode == MeasureSpec.AT_MOST) {
				// Respect AT_MOST value if that was what is called for by
				// measureSpec
				result = Math.min(result, specSize);
			}
			return (int)result;
		}
	}

	/**
	 * Determines the height of this view
	 * 
	 * @param measureSpec A measureSpec packed into an int
	 * @return The height of the view, honoring constraints from measureSpec
	 */
	private int measureHeight(int measureSpec) {
		final int specMode = MeasureSpec.getMode(measureSpec);
		final int specSize = MeasureSpec.getSize(measureSpec);

		float result;
		if (specMode == MeasureSpec.EXACTLY) {
			// We were told how big to be
			result = specSize;
		} else {
			// Calculate the height from the radius and the padding
			result = (getPaddingTop() + getPaddingBottom()+ (2 * radius)+1);
			// Respect AT_MOST value if that was what is called for by
			// measureSpec
			if (specMode == MeasureSpec.AT_MOST) {
				result = Math.min(result, specSize);
			}
		}
		return (int)result;
	}
	
	/**Starts or restarts the task that fades out the indicator.**/
	private void startFadeOut() {
		// A fadeOut of 0 or less disables fading entirely.
		if(fadeOut>0) {
			// A running task is restarted instead of starting a second one alongside it.
			if (fadeTask != null && fadeTask.running) {
				fadeTask.restart();
			} else {
				fadeTask = new FadeOutTask(this);
				fadeTask.execute();
			}
		}
	}

	/**
	 * Applies the paint styles
	 * 
	 * @param activeColor color to use for the active item
	 * @param inactiveColor color to use for an inactive item
	 * @param activeType the active type, fill or stroke
	 * @param inactiveType the inactive type, fill or stroke
	 */
	private void applyPaintStyles(int activeColor, int inactiveColor, int activeType, int inactiveType) {
		// inactiveType 1 fills; any other value strokes. For the active circle the rule is
		// reversed: only 0 strokes.
		switch (inactiveType) {
		case 1:
			strokePaint.setStyle(Style.FILL);
			break;

		default:
			strokePaint.setStyle(Style.STROKE);
			break;
		}
		strokePaint.setColor(inactiveColor);
		
		switch (activeType) {
		case 0:
			fillPaint.setStyle(Style.STROKE);
			break;

		default:
			fillPaint.setStyle(Style.FILL);
			break;
		}
		fillPaint.setColor(activeColor);
	}

	/**
	 * Remeasures the view.
	 */
	public void remeasure() {
		// Uses the specs from the last onMeasure. Before any measure pass both are 0, which is
		// UNSPECIFIED mode with size 0.
		setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
	}

	@Override
	public void onScrolled(int h, int v, int oldh, int oldv) {
		// The view is made visible again because a finished fade animation sets it to GONE.
		setVisibility(VISIBLE);
		startFadeOut();
		// The item width is re-read on every scroll so it follows the view flow's current width.
		itemWidth = viewFlow.getWidth();
		// Wraps the scroll into one full cycle of items; the guard avoids a modulo by zero.
		// Example: 3 items of width 480 and h = 1500 give 1500 % 1440 = 60.
		this.activeOffset = (viewFlow.getViewsCount()*itemWidth != 0)?h%(viewFlow.getViewsCount()*itemWidth):h;
		invalidate();
	}
	
	@Override
	public void onSwitched(View view, int position) {
    }

	@Override
	public void setViewFlow(ViewFlow view) {
		// The view must not be null, because its width is read right away.
		startFadeOut();
		viewFlow = view;
		itemWidth=this.viewFlow.getWidth();
		invalidate();
	}

	/*
	 * (non-Javadoc)
	 * @see android.view.View#onDraw(android.graphics.Canvas)
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		int itemCount = this.viewFlow != null ? viewFlow.getViewsCount():3;
		
		int paddingLeft = getPaddingLeft();
		float curX = paddingLeft + radius;
		float curY = getPaddingTop() + radius;

		// Draw stroked circles
		for (int iLoop = 0; iLoop < itemCount; iLoop++) {
			canvas.drawCircle(curX+ iLoop * circleSeparation, curY, radius, strokePaint);
		}
		
		// Draw the filled circle according to the current scroll
		float cx = 0f;
		if (itemWidth != 0) {
			// Maps scroll pixels to indicator pixels. Offset 480 with width 480 and separation 12
			// moves one circle over (12 px); offset 60 moves 1.5 px.
			cx = activeOffset * circleSeparation / itemWidth;
		}
		// The active circle is drawn activeRadius larger so it covers the stroke of the circle
		// beneath it.
		canvas.drawCircle(curX+cx, curY, radius + activeRadius, fillPaint);
	}

	/*
	 * (non-Javadoc)
	 * @see android.view.View#onMeasure(int, int)
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		this.widthMeasureSpec = widthMeasureSpec;
		this.heightMeasureSpec = heightMeasureSpec;
		setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
	}
	
	/**Set the color of the fill circle.**/
	public void setFillColor(int color) {
		this.fillPaint.setColor(color);
		invalidate();
	}

	/**Set the color of the stroke circles.**/
	public void setStrokeColor(int color) {
		this.strokePaint.setColor(color);
		invalidate();
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Hides the indicator with GONE once the fade finishes; onScrolled shows it again.
		this.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}
	
}
