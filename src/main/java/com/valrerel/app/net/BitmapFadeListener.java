/*
 * Animation listener that swaps the given bitmap into the view only once the animation ends, so
 * the image changes after the animation finishes; start and repeat events are ignored.
 */
package com.valrerel.app.net;

import android.graphics.Bitmap;
import android.view.animation.Animation;
import android.widget.ImageView;

class BitmapFadeListener implements Animation.AnimationListener {
	final ImageLoader loader;
	final ImageView view;
	final Bitmap bitmap;
	BitmapFadeListener(ImageLoader imgl, ImageView v, Bitmap bm) {
		this.loader = imgl;
		this.view = v;
		this.bitmap = bm;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		view.setImageBitmap(bitmap);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationStart(Animation animation) {}
}
