/*
 * Click handler that finishes the password-change activity (UpdateMimaActivity) immediately,
 * discarding whatever has been typed.
 */
package com.jalnorix.bbs.ui.user;

import android.view.View;

class CloseUpdatePasswordClickListener implements View.OnClickListener {
    final UpdateMimaActivity activity;

    CloseUpdatePasswordClickListener(UpdateMimaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
