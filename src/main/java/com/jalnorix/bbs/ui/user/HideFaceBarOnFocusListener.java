/*
 * Focus listener for the message input. On every focus change, gained or lost, it hides
 * expressionLayout if that panel is currently visible.
 */
package com.jalnorix.bbs.ui.user;

import android.view.View;

class HideFaceBarOnFocusListener implements View.OnFocusChangeListener {
    final MsgPrivateDetailActivity activity;

    HideFaceBarOnFocusListener(MsgPrivateDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        if (activity.expressionLayout.getVisibility() == View.VISIBLE) {
            activity.expressionLayout.setVisibility(View.GONE);
        }
    }
}
