/*
 * Opens the password-change screen from the profile edit screen.
 */
package com.jalnorix.bbs.ui.user;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class ChangePasswordClickListener implements OnClickListener {
    final EditUserInfoActivity activity;

    ChangePasswordClickListener(EditUserInfoActivity editActivity) {
        activity = editActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.ctx, UpdateMimaActivity.class);
        // This is started without a request code, so no result comes back to the edit screen.
        activity.startActivity(intent);
    }
}
