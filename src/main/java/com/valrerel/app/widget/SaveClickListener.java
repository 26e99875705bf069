/*
 * Handler for the save button that writes the dialog's loaded bitmap into the picture folder under
 * the SD card path. The file is named from the image url, and the user gets a toast with the saved
 * path or a failure message.
 */
package com.valrerel.app.widget;

import android.annotation.SuppressLint;
import android.view.View;

import com.valrerel.app.navigation.AppConfig;
import com.valrerel.app.navigation.BitmapSaver;
import com.valrerel.app.navigation.FileUtils;
import com.valrerel.app.navigation.JsonUtil;
import com.valrerel.app.navigation.LinkRouter;

import java.io.File;
import java.io.IOException;

class SaveClickListener implements View.OnClickListener {
	final ImageZoomDialog dialog;

	SaveClickListener(ImageZoomDialog dialog) {
		this.dialog = dialog;
	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		try {
			String dirPath = JsonUtil.sdcardPath
					+ File.separator + AppConfig.pictureDirName;
			File dir = new File(dirPath);
			// Creates the whole directory chain when it is missing; the result of mkdirs is not
			// checked.
			if (!dir.isDirectory())
				dir.mkdirs();

			String path = dirPath + File.separator
					+ FileUtils.getFileName(dialog.imageUrl);
			// The bitmap is saved at quality 100; only IOException is caught, so any other
			// exception propagates out of onClick.
			BitmapSaver.save(path, dialog.bitmap, 100);
			LinkRouter.showToast(dialog.context, "保存成功: \nsdcard/"
					+ AppConfig.pictureDirName + File.separator
					+ FileUtils.getFileName(dialog.imageUrl));
		} catch (IOException e) {
			e.printStackTrace();
			LinkRouter.showToast(dialog.context, "保存失败");
		}
	}
}
