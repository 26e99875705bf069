/*
 * Handles a tap on a voice message row. If the message's file already exists under
 * ChatroomActivity.imageDir it signals DownloadHandler at once; otherwise a DownloadThread fetches
 * the file and signals the same handler. A FileName that resolves outside that directory is
 * ignored.
 */
package com.valrerel.app.chat;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.valrerel.app.navigation.FileUtils;

import java.io.File;
import java.io.IOException;

class FileClickListener implements View.OnClickListener {
    final MessageItemHolder holder;

    FileClickListener(MessageItemHolder itemHolder) {
        holder = itemHolder;
    }

    @Override
    public void onClick(View v) {
        if (holder.message != null) {
            if (!isInsideImageDir(holder.message.FileName)) {
                return;
            }
            final Handler handler = new DownloadHandler(this, v);
            // Both paths end in DownloadHandler.handleMessage; a Handler built without a Looper
            // posts to the calling thread's looper.
            if (FileUtils.isExistingFile(ChatroomActivity.imageDir + holder.message.FileName)) {
                handler.sendMessage(new Message());
            } else {
                DownloadThread downloadThread = new DownloadThread(this, handler);
                downloadThread.start();
            }
        }
    }

    /**
     * The same canonical-prefix test DownloadThread makes; an IOException while resolving paths
     * counts as outside.
     */
    private static boolean isInsideImageDir(String fileName) {
        try {
            String base = new File(ChatroomActivity.imageDir).getCanonicalPath();
            String target = new File(ChatroomActivity.imageDir + fileName).getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }
}
