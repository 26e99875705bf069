/*
 * Routes the choice made in the avatar source dialog back to the edit screen.
 */
package com.jalnorix.bbs.ui.user;

import android.content.DialogInterface;

class AvatarSourceChoiceListener implements DialogInterface.OnClickListener {
    final EditUserInfoActivity activity;

    AvatarSourceChoiceListener(EditUserInfoActivity editActivity) {
        activity = editActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Item index 0 starts the camera, and any other index, including 1, opens the gallery.
        if (i == 0) {
            activity.startCamera();
        } else {
            activity.startGallery();
        }
    }
}
