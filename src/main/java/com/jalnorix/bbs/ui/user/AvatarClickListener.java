/*
 * Forwards a click on the avatar view to the edit screen, asking it to show its avatar dialog.
 */
package com.jalnorix.bbs.ui.user;

import android.view.View;
import android.view.View.OnClickListener;

class AvatarClickListener implements OnClickListener {
    final EditUserInfoActivity activity;

    AvatarClickListener(EditUserInfoActivity editActivity) {
        activity = editActivity;
    }

    @Override
    public void onClick(View v) {
        activity.showAvatarDialog();
    }
}
