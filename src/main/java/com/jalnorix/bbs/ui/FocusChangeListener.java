/*
 * Ties the expression button to the edit field's focus: gaining focus shows the button, and losing
 * it hides both the button and any open expression panel.
 */
package com.jalnorix.bbs.ui;

import android.view.View;

class FocusChangeListener implements View.OnFocusChangeListener {
    final ForumPublishActivity owner;

    FocusChangeListener(ForumPublishActivity forumpublishactivity) {
        owner = forumpublishactivity;
    }

    @Override
    public void onFocusChange(View myEdittext, boolean hasFocus) {
        if (hasFocus) {
            owner.expressionButton.setVisibility(View.VISIBLE);
        } else {
            owner.expressionButton.setVisibility(View.GONE);
            owner.expressionLayout.setVisibility(View.GONE);
        }
    }
}
