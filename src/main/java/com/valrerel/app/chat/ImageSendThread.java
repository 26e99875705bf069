/*
 * Runs off the UI thread to prepare and upload a picture for a chat message, then reports the
 * outcome to a Handler. Mode 0 resolves a picked content Uri to a file path, rejects non-photo
 * files and decodes a bitmap; mode 1 decodes the path already stored in the activity's outputPath.
 * The decoded bitmap decides whether to go on: the uploaded file is a resized copy saved in the
 * activity's image directory under a "thumb_" prefix, or that copy reused if it exists. It writes
 * the activity's outputPath, cachePath and tempFile fields.
 */
package com.valrerel.app.chat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.valrerel.app.json.MessageInfo;
import com.valrerel.app.navigation.BitmapSaver;
import com.valrerel.app.navigation.FileUtils;
import com.valrerel.app.navigation.MimeUtils;
import com.valrerel.app.navigation.StringUtils;

import java.io.File;
import java.io.IOException;

class ImageSendThread extends Thread {
    final ChatroomActivity chat;
    final int mode;
    final Intent data;
    final MessageInfo message;
    final Handler handler;

    ImageSendThread(ChatroomActivity chat, int mode, Intent data, MessageInfo message, Handler handler) {
        this.chat = chat;
        this.mode = mode;
        this.data = data;
        this.message = message;
        this.handler = handler;
    }

    public void run() {
        Bitmap bitmap = null;
        if (this.mode == 0) {
            if (this.data == null) {
                return;
            }
            Uri uri = this.data.getData();
            // First resolves the Uri without a context; if that gives an empty path, it falls back
            // to the lookup that uses the activity.
            String path = BitmapSaver.getPath(uri);
            if (StringUtils.isEmpty(path)) {
                this.chat.outputPath = BitmapSaver.getPath((Activity) this.chat.context, uri);
            } else {
                this.chat.outputPath = path;
            }
            boolean photoType = false;
            String extension = FileUtils.getExtensionFromPath(this.chat.outputPath);
            if ("photo".equals(MimeUtils.getCategory(extension))) {
                photoType = true;
            }
            // A non-photo extension stops here with a toast and no handler message, so the
            // message's send state is left unchanged.
            if (!photoType) {
                this.chat.showShortToast("请选择图片文件！");
                return;
            }
            // API levels above 7 first try the thumbnail lookup by file name; the 100 by 100
            // sampled decode is used when that returns null.
            if (Build.VERSION.SDK_INT > 7) {
                bitmap = BitmapSaver.getThumbnail((Activity) this.chat.context, FileUtils.getFileName(this.chat.outputPath), 3);
            }
            if (bitmap == null && !StringUtils.isEmpty(this.chat.outputPath)) {
                bitmap = BitmapSaver.decodeSampled(this.chat.outputPath, 100, 100);
            }
        } else if (this.mode == 1 && bitmap == null && !StringUtils.isEmpty(this.chat.outputPath)) {
            bitmap = BitmapSaver.decodeSampled(this.chat.outputPath, 100, 100);
        }
        if (bitmap != null) {
            String cacheDir = ChatroomActivity.imageDir;
            File cacheDirFile = new File(cacheDir);
            if (!cacheDirFile.exists()) {
                cacheDirFile.mkdirs();
            }
            String fileName = FileUtils.getFileName(this.chat.outputPath);
            String filePath = cacheDir + fileName;
            // A picked file that is itself a cached thumbnail, meaning its name starts with
            // "thumb_" and it exists in the cache directory, is uploaded as it is. For a file
            // named a.jpg, the else branch uses imageDir + "thumb_a.jpg" instead.
            if (fileName.startsWith("thumb_") && new File(filePath).exists()) {
                this.chat.cachePath = filePath;
                this.chat.tempFile = new File(this.chat.cachePath);
            } else {
                this.chat.cachePath = cacheDir + ("thumb_" + fileName);
                if (new File(this.chat.cachePath).exists()) {
                    this.chat.tempFile = new File(this.chat.cachePath);
                } else {
                    try {
                        BitmapSaver.saveThumbnail(this.chat.context, this.chat.outputPath, this.chat.cachePath, 800, 80);
                        this.chat.tempFile = new File(this.chat.cachePath);
                    } catch (IOException e) {
                        e.printStackTrace();
                        this.chat.tempFile = null;
                        this.message.SendState = (byte) 2;
                        this.handler.obtainMessage(-1, this.message).sendToTarget();
                    }
                }
            }

            if (this.chat.tempFile != null) {
                Message m = new Message();
                try {
                    MessageInfo msg = this.chat.messageStore.uploadFile(this.chat.tempFile, this.chat.messageStore.uploadUrl);
                    // A null result or an empty FileSrc counts as a failure, just like an
                    // exception. On success only the server fields are copied, and SendState is
                    // not changed here.
                    if (msg == null || StringUtils.isEmpty(msg.FileSrc)) {
                        this.message.SendState = (byte) 2;
                        m.what = -1;
                    } else {
                        this.message.ResponseCode = msg.ResponseCode;
                        this.message.ResponseMsg = msg.ResponseMsg;
                        this.message.FileName = msg.FileName;
                        this.message.FileSrc = msg.FileSrc;
                        this.message.CdnFileSrc = msg.CdnFileSrc;
                        m.what = 1;
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                    this.message.SendState = (byte) 2;
                    m.what = -1;
                }
                // Both outcomes deliver the same message object, so the receiving handler can act
                // on it: resend it for 1 or redraw the list for -1.
                m.obj = this.message;
                this.handler.sendMessage(m);
            }
        }
    }
}
