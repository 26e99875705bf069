/*
 * Opens the mobile-number update screen, passing the current phone number in the extra "mobile".
 */
package com.jalnorix.bbs.ui.user;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class ChangeMobileClickListener implements OnClickListener {
    final EditUserInfoActivity activity;

    ChangeMobileClickListener(EditUserInfoActivity editActivity) {
        activity = editActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.ctx, UpdateMobileActivity.class);
        intent.putExtra("mobile", activity.userInfo.Phone);
        // Request code 1111 marks this result when it returns to the edit screen's
        // onActivityResult.
        activity.startActivityForResult(intent, 1111);
    }
}
