/*
 * Saves the viewer's current bitmap at quality 100 into a picture folder under the SD card
 * directory, using the file name taken from the image URL, and shows a toast with the result.
 */
package com.valrerel.app;

import android.view.View;

import com.valrerel.app.navigation.AppConfig;
import com.valrerel.app.navigation.BitmapSaver;
import com.valrerel.app.navigation.FileUtils;
import com.valrerel.app.navigation.JsonUtil;
import com.valrerel.app.navigation.LinkRouter;

import java.io.File;
import java.io.IOException;

class ImageSaveClickListener implements View.OnClickListener {
	final ImageActivity activity;
	ImageSaveClickListener(ImageActivity activity){ this.activity = activity; }
	
	public void onClick(View view) {
		try {
			String path = JsonUtil.sdcardDir + File.separator + AppConfig.pictureDirName;
			File dir = new File(path);
			// Creates the folder on the first save; an existing directory is reused.
			if (!dir.isDirectory())
				dir.mkdirs();
			path += File.separator + FileUtils.getFileName(activity.imageUrl);
			BitmapSaver.saveBitmap(path, this.activity.currentBitmap, 100);
			LinkRouter.showToast(this.activity, "保存成功: \nsdcard/" + AppConfig.pictureDirName + File.separator + FileUtils.getFileName(activity.imageUrl));
		} catch(IOException e) {
			e.printStackTrace();
			LinkRouter.showToast(this.activity, "保存失败");
		}
	}
}
