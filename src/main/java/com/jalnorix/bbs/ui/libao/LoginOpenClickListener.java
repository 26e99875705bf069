package com.jalnorix.bbs.ui.libao;

import android.view.View;

import com.jalnorix.bbs.common.UrlRouter;

/**
 * Tap on the "please log in" empty view: opens the login screen.
 */
class LoginOpenClickListener implements View.OnClickListener {
    final LiBaoPage page;

    LoginOpenClickListener(LiBaoPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        UrlRouter.startLoginActivity(page.context);
    }
}
