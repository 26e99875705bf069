/*
 * Fullscreen, screen-wide dialog that shows a remote image with pinch zoom and drag. The
 * constructor starts LoadImageThread, which decodes the image off the UI thread; LoadHandler then
 * sets bitmap, computes minScale and centers the image before showing it and the toolbar. Each
 * touch event rebuilds the shared matrix from a savedMatrix snapshot, applies it to the view, then
 * clamps and recenters it. The close and save buttons use separate listener classes that read this
 * dialog's package-private fields.
 */
package com.valrerel.app.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.FloatMath;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import com.valrerel.app.R;

public class ImageZoomDialog extends Dialog implements View.OnClickListener,
		View.OnTouchListener {
	/**
	 * Package-private so that LoadHandler can set its bitmap and matrix.
	 */
	ImageView imageView;

	/**
	 * The full decoded image, set by LoadHandler and read by the save, zoom and centering code.
	 */
	Bitmap bitmap;

	/** Switches to the image once it is loaded */
	ViewSwitcher viewSwitcher;

	/**
	 * Made visible by LoadHandler once the image has loaded.
	 */
	LinearLayout toolbar;

	/** Current image rote/zoom matrix */
	Matrix matrix = new Matrix();

	/** Temp matrix for pan and Scale */
	Matrix savedMatrix = new Matrix();

	/** Points for pan and Scale calculate */
	PointF startPoint = new PointF();
	/**
	 * Pivot of the pinch, fixed when the second finger goes down.
	 */
	PointF midPoint = new PointF();

	/** Distance between multi touch point */
	float oldDist = 1f;

	/** Image min scale */
	float minScale;

	private WindowManager.LayoutParams params;

	/**
	 * Screen size, used as the bounds for minScale and centering.
	 */
	DisplayMetrics displayMetrics;

	private Button zoomInButton;
	private Button zoomOutButton;
	private Button closeButton;
	private Button saveButton;

	/**
	 * Cumulative factors for zoomIn and zoomOut, multiplied by 1.25 or 0.8, so one zoom in
	 * followed by one zoom out returns to 1.
	 */
	private float scaleX = 1f;
	private float scaleY = 1f;

	private int mode = 0;
	
	/**
	 * Touch mode<br>
	 * 0: none touching<br>
	 * 1: one finger touching<br>
	 * 2: two or more finger touching<br>
	 */
	int touchMode = 0;

	Context context;

	/**
	 * Used both to load the image and to name the saved file.
	 */
	String imageUrl;

	private Bitmap scaledBitmap;

	public ImageZoomDialog(Context context, String imageUrl) {
		super(context, R.style.Dialog);

		setContentView(R.layout.image_zoom_dialog);

		this.context = context;
		this.imageUrl = imageUrl;

		displayMetrics = context.getResources().getDisplayMetrics();

		setCanceledOnTouchOutside(true);

		params = getWindow().getAttributes();
		params.gravity = Gravity.CENTER;
		params.alpha = 1.0f;
		// The window is given the full screen width.
		params.width = displayMetrics.widthPixels;

		getWindow().setAttributes(params);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Views are looked up before loading starts because LoadHandler later uses imageView,
		// viewSwitcher and toolbar.
		initViews();
		loadImage();
	}

	private void initViews() {
		imageView = (ImageView) this.findViewById(R.id.imagezoomdialog_image);
		imageView.setOnTouchListener(this);

		viewSwitcher = (ViewSwitcher) this
				.findViewById(R.id.imagezoomdialog_view_switcher);
		toolbar = (LinearLayout) this.findViewById(R.id.imagezoomdialog_toolbar);

		closeButton = (Button) findViewById(R.id.btn_close);
		closeButton.setOnClickListener(new CloseClickListener(this));
		saveButton = (Button) findViewById(R.id.btn_save);
		saveButton.setOnClickListener(new SaveClickListener(this));
	}

	private void loadImage() {
		// LoadHandler uses the default Handler constructor, so it binds to the Looper of the
		// constructing thread and must be created on a Looper thread such as the UI thread.
		final Handler handler = new LoadHandler(this);
		new LoadImageThread(this, handler).start();
	}

	/** Calculate mid point of the touch points */
	@SuppressLint("NewApi")
	private void calcMidPoint(PointF point, MotionEvent event) {
		// Averages the first two pointers, for example (100,200) and (300,400) give (200,300).
		final float x = event.getX(0) + event.getX(1);
		final float y = event.getY(0) + event.getY(1);
		point.set(x / 2, y / 2);
	}

	/** Determine the spacing between multi finger touch */
	@SuppressLint("NewApi")
	private float spacing(MotionEvent event) {
		// Euclidean distance between the first two pointers, for example dx 3 and dy 4 give 5.
		final float x = event.getX(0) - event.getX(1);
		final float y = event.getY(0) - event.getY(1);
		return FloatMath.sqrt(x * x + y * y);
	}

	/** Calculate image matrix scale */
	final void checkScale() {
		// Receives the nine entries of the 3x3 matrix; only the x scale is checked, which assumes
		// a uniform scale.
		float[] values = new float[9];
		matrix.getValues(values);

		// Clamping applies only during a pinch. Below minScale the matrix is reset to a pure
		// minScale scale, which drops the translation until the centering below restores it. Above
		// 4x the snapshot from the start of the pinch is restored, which undoes the whole gesture.
		if (touchMode == 2) {
			if (values[Matrix.MSCALE_X] < minScale) {
				matrix.setScale(minScale, minScale);
			}
			if (values[Matrix.MSCALE_X] > 4f) {
				matrix.set(savedMatrix);
			}
		}
		// Recentering runs after every check, whatever the touch mode.
		centerImage();
	}

	/** Calculate min scale */
	final void initScale() {
		// Landscape images are fitted by width, and portrait or square images by height. For
		// example, a 2000x1000 bitmap on a 1080-pixel-wide screen gives 0.54; an image smaller
		// than the screen gives 1, so it is never enlarged.
		if (bitmap.getWidth() > bitmap.getHeight()) {
			if (bitmap.getWidth() >= displayMetrics.widthPixels) {
				minScale = (float) displayMetrics.widthPixels / bitmap.getWidth();
			} else {
				minScale = 1f;
			}
		} else {
			if (bitmap.getHeight() >= displayMetrics.heightPixels) {
				minScale = (float) displayMetrics.heightPixels / bitmap.getHeight();
			} else {
				minScale = 1f;
			}
		}
		if (minScale < 1.0) {
			matrix.postScale(minScale, minScale);
		}
	}

	/** Center image on normal mode */
	private void centerImage() {
		center(true, true);
	}

	/** Zoom out image */
	private void zoomOut() {
		// Scales a copy of the full bitmap and displays it in place of the current one; the touch
		// matrix is left unchanged. Repeated calls give factors of 0.8, then 0.64, and so on.
		int viewWidth = bitmap.getWidth();
		int viewHeight = bitmap.getHeight();

		scaleX *= 0.8;
		scaleY *= 0.8;

		Matrix matrix = new Matrix();
		matrix.postScale(scaleX, scaleY);

		scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, viewWidth, viewHeight,
				matrix, true);

		imageView.setImageBitmap(scaledBitmap);
	}

	/** Zoom in image */
	private void zoomIn() {
		// Any Exception from scaling is swallowed, which leaves the previous image shown.
		try {
			int viewWidth = bitmap.getWidth();
			int viewHeight = bitmap.getHeight();

			scaleX *= 1.25;
			scaleY *= 1.25;

			Matrix matrix = new Matrix();
			matrix.postScale(scaleX, scaleY);

			scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, viewWidth,
					viewHeight, matrix, true);

			imageView.setImageBitmap(scaledBitmap);
		} catch (Exception e) {
		}
	}

	/** Center image */
	protected void center(boolean horizontal, boolean vertical) {
		// Maps the bitmap bounds through a copy of the matrix to get the rectangle on screen.
		Matrix m = new Matrix();
		m.set(matrix);
		RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
		m.mapRect(rect);

		float height = rect.height();
		float width = rect.width();

		float deltaX = 0, deltaY = 0;

		if (vertical) {
			int screenHeight = displayMetrics.heightPixels;
			// A shorter image is centered, for example height 500 on a 1000-pixel screen with top
			// 100 gives deltaY 150. A taller image is pulled up when there is a gap at the top, or
			// moved down so its bottom meets the image view's height when there is a gap at the
			// bottom.
			if (height < screenHeight) {
				deltaY = (screenHeight - height) / 2 - rect.top;
			} else if (rect.top > 0) {
				deltaY = -rect.top;
			} else if (rect.bottom < screenHeight) {
				deltaY = imageView.getHeight() - rect.bottom;
			}
		}

		if (horizontal) {
			int screenWidth = displayMetrics.widthPixels;
			// Same rule on the x axis, using the screen width for the right edge.
			if (width < screenWidth) {
				deltaX = (screenWidth - width) / 2 - rect.left;
			} else if (rect.left > 0) {
				deltaX = -rect.left;
			} else if (rect.right < screenWidth) {
				deltaX = screenWidth - rect.right;
			}
		}
		// Both corrections are applied as one translation after the current transform.
		matrix.postTranslate(deltaX, deltaY);
	}

	@Override
	public void onClick(View v) {
		// The choice is made by comparing the clicked view with the zoom button fields.
		if (v == this.zoomInButton) {
			this.zoomIn();
		} else if (v == this.zoomOutButton) {
			this.zoomOut();
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		ImageView view = (ImageView) v;
		// ACTION_MASK removes the pointer index bits, so a second or later finger going down or up
		// matches the POINTER cases.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {

		case MotionEvent.ACTION_DOWN:
			// On finger down set temp pan and scale
			savedMatrix.set(matrix);
			startPoint.set(event.getX(), event.getY());
			touchMode = 1;
			break;

		case MotionEvent.ACTION_POINTER_DOWN:
			// On two or more fingers down and scale
			oldDist = spacing(event);
			// Fingers closer than 10 pixels do not start a pinch, and the touch mode stays at
			// drag.
			if (oldDist > 10f) {
				savedMatrix.set(matrix);
				calcMidPoint(midPoint, event);
				touchMode = 2;
			}
			break;

		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			// Lifting any finger ends the gesture; a finger left on the screen does not drag until
			// a new down event.
			touchMode = 0;
			break;

		case MotionEvent.ACTION_MOVE:
			if (touchMode == 1) {
				
				// Each move starts again from the snapshot, so dx and dy are the total offset from
				// the start point. For example, a finger moved from (50,50) to (80,90) translates
				// by (30,40).
				matrix.set(savedMatrix);
				float dx = event.getX() - startPoint.x;
				float dy = event.getY() - startPoint.y;
				matrix.postTranslate(dx, dy);
			} else if (touchMode == 2) {
				float newDist = spacing(event);
				if (newDist > 10f) {
					matrix.set(savedMatrix);
					// The scale is the ratio to the spacing at the start of the pinch, for example
					// 100 to 150 pixels gives 1.5x around midPoint.
					float scale = new Float((newDist / oldDist)).floatValue();
					matrix.postScale(scale, scale, midPoint.x, midPoint.y);
				}
			}
			break;
		}
		view.setImageMatrix(matrix);

		checkScale();

		// Every event is consumed so that the view keeps receiving the move and up events.
		return true;
	}
}
