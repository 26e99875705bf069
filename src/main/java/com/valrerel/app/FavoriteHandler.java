package com.valrerel.app;

import android.os.Handler;
import android.os.Message;

import com.valrerel.app.navigation.LinkRouter;

class FavoriteHandler extends Handler {
    final FavoriteController owner;

    FavoriteHandler(final FavoriteController owner) {
        this.owner = owner;
    }

    /**
     * Toggles favorited and the button state unless the save failed, and resets the pending tag
     * to "0". LinkRouter's state broadcast is sent only when fromChannel is set.
     */
    @Override
    public void handleMessage(final Message msg) {
        if (msg.what != 2 && msg.what != 4) {
            owner.activity.favorited = !owner.activity.favorited;
            owner.activity.favoriteButton.setSelected(owner.activity.favorited);
        }
        owner.activity.favoriteButton.setTag("0");
        if (owner.activity.fromChannel) {
            LinkRouter.sendStateBroadcast(owner.activity.context);
        }
        owner.activity.showToast(msg.obj.toString(), 500);
    }
}
