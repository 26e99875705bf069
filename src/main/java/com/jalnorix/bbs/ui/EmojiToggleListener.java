/*
 * Toggles the publish screen's expression panel between visible and gone on each tap, hiding the
 * soft keyboard first whichever way it flips.
 */
package com.jalnorix.bbs.ui;

import android.view.View;

import com.jalnorix.lib.common.UiUtils;

class EmojiToggleListener implements View.OnClickListener {
    final ForumPublishActivity owner;

    EmojiToggleListener(ForumPublishActivity forumpublishactivity) {
        owner = forumpublishactivity;
    }

    @Override
    public void onClick(View v) {
        UiUtils.hideKeyboard(owner.context, v);
        if (owner.expressionLayout.getVisibility() == View.VISIBLE) {
            owner.expressionLayout.setVisibility(View.GONE);
        } else {
            owner.expressionLayout.setVisibility(View.VISIBLE);
        }
    }
}
