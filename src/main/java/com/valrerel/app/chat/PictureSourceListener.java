/*
 * Handles the choice made in a picture source dialog. Item 0 opens a chooser for image content
 * with request code 0. Item 1 launches the camera with request code 1 and has it write to a new
 * timestamped file in the activity's image directory. For the camera, the target path is stored in
 * the activity's outputPath before launch, so the captured file can be found by that path. Any
 * other item does nothing.
 */
package com.valrerel.app.chat;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

class PictureSourceListener implements DialogInterface.OnClickListener {
    final ChatroomActivity chat;

    PictureSourceListener(ChatroomActivity chat) {
        this.chat = chat;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            Intent getImage = new Intent("android.intent.action.GET_CONTENT");
            getImage.addCategory("android.intent.category.OPENABLE");
            getImage.setType("image/*");
            this.chat.startActivityForResult(Intent.createChooser(getImage, "选择图片"), 0);
        } else if (which == 1) {
            String rootDir = ChatroomActivity.imageDir;
            // "mounted" is the value of Environment.MEDIA_MOUNTED. Without mounted external
            // storage, only a toast is shown and the camera does not launch.
            if (Environment.getExternalStorageState().equals("mounted")) {
                File rootDirFile = new File(rootDir);
                if (!rootDirFile.exists()) {
                    rootDirFile.mkdirs();
                }
                // The file name is "temp_", then a yyyyMMddHHmmss timestamp, then ".jpg".
                String fileName = "temp_"
                        + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg";
                File out = new File(rootDir, fileName);
                Uri uri = Uri.fromFile(out);
                this.chat.outputPath = rootDir + fileName;
                Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
                // "output" is the MediaStore.EXTRA_OUTPUT key, which tells the camera where to
                // write the full-size image.
                getImageByCamera.putExtra("output", uri);
                this.chat.startActivityForResult(getImageByCamera, 1);
                return;
            }
            this.chat.showShortToast("无法保存图片，请检查SD卡是否挂载");
        }
    }
}
