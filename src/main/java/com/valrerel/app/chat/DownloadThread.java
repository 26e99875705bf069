/*
 * Downloads a message's file from its CDN URL on a background thread and writes it under
 * ChatroomActivity.imageDir. It then posts an empty Message to the handler so the open happens on
 * the handler's thread.
 */
package com.valrerel.app.chat;

import android.os.Handler;
import android.os.Message;

import com.valrerel.app.navigation.FileUtils;
import com.valrerel.app.navigation.HttpBytesFetcher;

import java.io.File;
import java.io.IOException;

class DownloadThread extends Thread {
    final FileClickListener parent;
    final Handler handler;

    DownloadThread(FileClickListener parent, Handler handler) {
        this.parent = parent;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            final String fileName = parent.holder.message.FileName;
            final String fileSrc = parent.holder.message.CdnFileSrc;
            // Canonical paths resolve ".." and symbolic links, so a FileName such as "../x" lands
            // outside base and is refused before any network call.
            String base = new File(ChatroomActivity.imageDir).getCanonicalPath();
            String target = new File(ChatroomActivity.imageDir + fileName).getCanonicalPath();
            // The trailing separator keeps a sibling path from matching, e.g. base /a/img would
            // otherwise accept /a/img2/f.
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            if (!target.startsWith(prefix)) {
                throw new IOException("File name outside of image directory: " + fileName);
            }
            byte[] msgbyte = new HttpBytesFetcher(fileSrc).fetch(fileSrc);
            FileUtils.writeFileAtomically(msgbyte, ChatroomActivity.imageDir + fileName);
            // The handler is signalled only when bytes came back; failures are printed and nothing
            // is posted.
            if (msgbyte != null) {
                final Message message = new Message();
                handler.sendMessage(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
