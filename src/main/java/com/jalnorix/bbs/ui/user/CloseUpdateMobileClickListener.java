/*
 * Click handler that finishes the mobile-number update activity. It sets no result of its own
 * before closing.
 */
package com.jalnorix.bbs.ui.user;

import android.view.View;

class CloseUpdateMobileClickListener implements View.OnClickListener {
    final UpdateMobileActivity activity;

    CloseUpdateMobileClickListener(UpdateMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
