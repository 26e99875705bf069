/*
 * Close-button handler for the private-message detail screen. It hides the soft keyboard from the
 * input field first, then finishes the activity.
 */
package com.jalnorix.bbs.ui.user;

import android.view.View;

import com.jalnorix.bbs.common.UrlRouter;

class CloseDetailClickListener implements View.OnClickListener {
    final MsgPrivateDetailActivity activity;

    CloseDetailClickListener(MsgPrivateDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        UrlRouter.hideKeyboard(activity.context, activity.inputEditText);
        activity.finish();
    }
}
