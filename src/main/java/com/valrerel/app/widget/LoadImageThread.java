/*
 * Background thread that reads the image bytes through ImageDiskCache for the dialog's url,
 * decodes them and sends one Message to the handler. Success sends what 1 with the Bitmap and an
 * exception sends what -1 with that exception.
 */
package com.valrerel.app.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import com.valrerel.app.net.ImageDiskCache;

class LoadImageThread extends Thread {
	final ImageZoomDialog dialog;
	final Handler handler;

	LoadImageThread(ImageZoomDialog dialog, Handler handler) {
		this.dialog = dialog;
		this.handler = handler;
	}

	@Override
	public void run() {
		Message message = new Message();
		try {
			byte[] bytes = new ImageDiskCache(dialog.context, dialog.imageUrl)
					.getData();
			// BitmapFactory returns null for undecodable bytes, which is still sent as what 1;
			// LoadHandler treats the null obj as a failure.
			Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
			message.what = 1;
			message.obj = bitmap;
		} catch (Exception e) {
			e.printStackTrace();
			message.what = -1;
			message.obj = e;
		}
		handler.sendMessage(message);
	}
}
