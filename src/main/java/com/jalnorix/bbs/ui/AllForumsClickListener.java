/*
 * Click handler for the fixed first sub-forum tab, which opens the home screen through UrlRouter
 * with the fragment's context.
 */
package com.jalnorix.bbs.ui;

import android.view.View;

import com.jalnorix.bbs.common.UrlRouter;

class AllForumsClickListener implements View.OnClickListener {
    final ForumInfoFragment owner;

    AllForumsClickListener(ForumInfoFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View view) {
        UrlRouter.openHome(owner.context);
    }
}
