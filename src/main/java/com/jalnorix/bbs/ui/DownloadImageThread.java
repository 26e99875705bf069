/*
 * Downloads one image on a background thread, decodes it, and saves it as a quality-80 bitmap
 * under demo_bbs/picture on the SD card path. The outcome goes back through the given handler as a
 * message whose what is 1 on success, or -1 on a URL or I/O failure.
 */
package com.jalnorix.bbs.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import com.jalnorix.lib.common.BitmapUtils;
import com.jalnorix.lib.common.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class DownloadImageThread extends Thread {
    final FriendWebActivity owner;
    final String url;
    final Handler handler;

    DownloadImageThread(FriendWebActivity activity, String s, Handler handler) {
        owner = activity;
        url = s;
        this.handler = handler;
    }

    @Override
    public void run() {
        Message msg = new Message();
        try {
            URL imageUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) imageUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            is.close();
            String saveDir = FileUtils.getSdCardPath() + File.separator + "demo_bbs/picture";
            File dir = new File(saveDir);
            // Creates the picture folder and any missing parents on first use.
            if (!dir.isDirectory()) {
                dir.mkdirs();
            }
            String fileName = FileUtils.getFileName(url);
            File target = new File(dir, fileName);
            // Compares canonical paths, so a name that would resolve outside the picture folder,
            // such as one with .. segments, is rejected as an IOException.
            if (!target.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                throw new IOException("Invalid file name: " + fileName);
            }
            BitmapUtils.saveBitmap(saveDir + File.separator + fileName, bitmap, 80);
            msg.what = 1;
        } catch (MalformedURLException e) {
            e.printStackTrace();
            msg.what = -1;
        } catch (IOException e) {
            e.printStackTrace();
            msg.what = -1;
        }
        // Sent after either caught outcome, so the handler's thread receives the result.
        handler.sendMessage(msg);
    }
}
