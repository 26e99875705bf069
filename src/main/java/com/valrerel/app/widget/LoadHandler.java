/*
 * Receives LoadImageThread's result on the handler's thread. A message with what 1 and a non-null
 * bitmap installs the bitmap, computes minScale, centers the image, applies the matrix, switches
 * to the image view and shows the toolbar. Any other message shows a failure toast and dismisses
 * the dialog.
 */
package com.valrerel.app.widget;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.valrerel.app.navigation.LinkRouter;

class LoadHandler extends Handler {
	final ImageZoomDialog dialog;

	LoadHandler(ImageZoomDialog dialog) {
		this.dialog = dialog;
	}

	/** Show the image once it is loaded */
	@Override
	public void handleMessage(Message message) {
		if (message.what == 1 && message.obj != null) {
			dialog.bitmap = (Bitmap) message.obj;
			dialog.imageView.setImageBitmap(dialog.bitmap);

			// initScale runs before checkScale so that centering measures the already scaled
			// bounds.
			dialog.initScale();
			dialog.checkScale();
			dialog.imageView.setImageMatrix(dialog.matrix);

			dialog.viewSwitcher.showNext();

			dialog.toolbar.setVisibility(View.VISIBLE);
		} else {
			LinkRouter.showToast(dialog.context, "加载图片失败");
			dialog.dismiss();
		}
	}
}
