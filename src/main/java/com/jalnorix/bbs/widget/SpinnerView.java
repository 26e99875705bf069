/*
 * Draws a background bitmap and a rotating spinner image, turning 30 degrees per frame and
 * redrawing itself every 180 ms.
 */
package com.jalnorix.bbs.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;

public class SpinnerView extends View {
	/**
	 * background, spinnerImage and matrix must be assigned before measuring and drawing; the
	 * constructor leaves them null.
	 */
	int translateX, translateY, pivotX, pivotY;
	int angle;
	Bitmap background, spinnerImage;
	Matrix matrix;

	public SpinnerView(Context context) {
		super(context);
	}

	@Override protected void onDraw(Canvas canvas) {
		canvas.drawBitmap(background, 0, 0, null);
		matrix.reset();
		matrix.postRotate(angle, pivotX, pivotY);
		angle += 30;
		// Keeps angle in 0..330; for example, 330 + 30 = 360 wraps to 0, so a full turn takes 12
		// frames, about 2.16 s.
		angle = angle % 360;
		matrix.postTranslate(translateX, translateY);
		canvas.drawBitmap(spinnerImage, matrix, null);
		// Scheduling the next invalidate from onDraw keeps the animation going for as long as the
		// view is drawn.
		postInvalidateDelayed(180);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The size comes from the spinner image alone and ignores the parent's measure specs.
		setMeasuredDimension(spinnerImage.getWidth(), spinnerImage.getHeight());
	}
}
