package com.valrerel.app;

import android.os.Handler;
import android.os.Message;

class LikeHandler extends Handler {
    final LikeController owner;

    LikeHandler(final LikeController owner) {
        this.owner = owner;
    }

    /**
     * Toggles liked and the button state unless the save failed, resets the pending tag to "0", then toasts msg.obj.
     */
    @Override
    public void handleMessage(final Message msg) {
        if (msg.what != 2 && msg.what != 4) {
            owner.activity.liked = !owner.activity.liked;
            owner.activity.likeButton.setSelected(owner.activity.liked);
        }
        owner.activity.likeButton.setTag("0");
        owner.activity.showToast(msg.obj.toString(), 500);
    }
}
