/*
 * Click handler that finishes the registration activity at once, with no confirmation and nothing
 * saved.
 */
package com.jalnorix.bbs.ui.user;

import android.view.View;

class CloseRegisterClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    CloseRegisterClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
