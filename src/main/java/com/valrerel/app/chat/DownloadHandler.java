/*
 * Opens a message's downloaded file in the row view that was tapped once it is known to be on
 * disk. The view's ID picks the side: item_layout1 uses item_image3 and passes false, item_layout2
 * uses item_image4 and passes true.
 */
package com.valrerel.app.chat;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.valrerel.app.R;
import com.valrerel.app.navigation.ImageOpener;

class DownloadHandler extends Handler {
    final FileClickListener parent;
    final View view;

    DownloadHandler(FileClickListener fileClickListener, View v) {
        parent = fileClickListener;
        view = v;
    }

    @Override
    public void handleMessage(Message msg) {
        // The Message content is ignored; any message triggers the open.
        if (view.getId() == R.id.item_layout1) {
            //收到的语音
            ImageView iv = (ImageView) view.findViewById(R.id.item_image3);
            ImageOpener.openImage(parent.holder.adapter.context, view, iv, ChatroomActivity.imageDir + parent.holder.message.FileName, false);
        } else if (view.getId() == R.id.item_layout2) {
            //发出的语音
            ImageView iv = (ImageView) view.findViewById(R.id.item_image4);
            ImageOpener.openImage(parent.holder.adapter.context, view, iv, ChatroomActivity.imageDir + parent.holder.message.FileName, true);
        }
    }
}
