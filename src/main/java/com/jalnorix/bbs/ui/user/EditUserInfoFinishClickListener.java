/*
 * Closes the edit screen without saving or setting a result, so the caller gets the default
 * result.
 */
package com.jalnorix.bbs.ui.user;

import android.view.View;
import android.view.View.OnClickListener;

class EditUserInfoFinishClickListener implements OnClickListener {
    final EditUserInfoActivity activity;

    EditUserInfoFinishClickListener(EditUserInfoActivity editActivity) {
        activity = editActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
