/*
 * Loads the share editor's image in the background and shows it in the activity's image view, but
 * only when a bitmap is returned.
 */
package com.valrerel.app;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

import com.valrerel.app.navigation.LinkRouter;
import com.valrerel.app.navigation.StringUtils;

class ShareImageLoadTask extends AsyncTask<Void, Integer, Bitmap> {
	final ShareEditerActivity activity;
	ShareImageLoadTask(ShareEditerActivity activity){ this.activity = activity; }
	
	protected Bitmap loadShareImage(Void... params) {
		// A path containing http: is first downloaded to the cache, and imagePath is replaced by
		// the returned local path before decoding.
		if (!StringUtils.isEmpty(this.activity.imagePath) && this.activity.imagePath.contains("http:"))
			this.activity.imagePath = LinkRouter.downloadToCache(this.activity.imagePath);
		return this.activity.loadBitmap(this.activity.imagePath);
	}
	
	protected void showShareImage(Bitmap bmp) {
		if (bmp != null) {
			this.activity.imageView.setImageBitmap(bmp);
			this.activity.imageView.setVisibility(View.VISIBLE);
		}
	}

	protected Bitmap doInBackground(Void... params) { return loadShareImage(params); }
	
	protected void onPostExecute(Bitmap bitmap) { showShareImage(bitmap); }
}
