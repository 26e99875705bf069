package com.valrerel.app.net;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Shows the image whose URL is an ImageView's tag: from memory, then from the disk cache or the
 * network on a BitmapLoadTask. A "flip" tag under the view's id shows it with a flip.
 */
public class ImageLoader {
	private static ImageLoader instance;
	public Context context;
	public final Map<String, SoftReference<Bitmap>> memoryCache = new HashMap<String, SoftReference<Bitmap>>();

	private ImageLoader(Context context) {
		this.context = context.getApplicationContext();
	}

	public static synchronized ImageLoader getInstance(Context context) {
		if (instance == null)
			instance = new ImageLoader(context);
		return instance;
	}

	private Bitmap cached(String url) {
		synchronized (memoryCache) {
			SoftReference<Bitmap> ref = memoryCache.get(url);
			return ref == null ? null : ref.get();
		}
	}

	/** defaultBitmap, when not null, shows until the image is there. */
	public void displayImage(ImageView view, Bitmap defaultBitmap) {
		Object tag = view.getTag();
		if (tag == null || tag.toString().length() == 0)
			return;
		Bitmap bitmap = cached(tag.toString());
		if (bitmap != null || defaultBitmap != null)
			view.setImageBitmap(bitmap != null ? bitmap : defaultBitmap);
		// Only BitmapLoadTask marks the view "loaded", which the ads' taps wait for, so it runs
		// even for a bitmap in memory.
		new BitmapLoadTask(this, tag.toString(), view, false).execute();
	}

	public void display(ImageView view, Bitmap defaultBitmap) {
		displayImage(view, defaultBitmap);
	}

	/** Like displayImage, but a bitmap in memory is shown with no new load. */
	public void load(Bitmap defaultBitmap, ImageView view) {
		Object tag = view.getTag();
		if (tag == null)
			return;
		Bitmap bitmap = cached(tag.toString());
		if (bitmap != null || defaultBitmap != null)
			view.setImageBitmap(bitmap != null ? bitmap : defaultBitmap);
		if (bitmap == null)
			new BitmapLoadTask(this, tag.toString(), view, false).execute();
	}

	/** Fills the memory cache for a URL without showing it. */
	public void preload(String url) {
		if (url != null && cached(url) == null)
			new BitmapDecodeThread(this, url).start();
	}

	public void flipInto(ImageView view, Bitmap bitmap) {
		flipAnimate(view, bitmap);
	}

	/** Folds the view to a line, then shows the bitmap once the animation ends. */
	public void flipAnimate(ImageView view, Bitmap bitmap) {
		ScaleAnimation flip = new ScaleAnimation(1.0f, 0.0f, 1.0f, 1.0f, view.getWidth() / 2.0f, 0.0f);
		flip.setDuration(300L);
		flip.setAnimationListener(new BitmapFadeListener(this, view, bitmap));
		view.startAnimation(flip);
	}
}
