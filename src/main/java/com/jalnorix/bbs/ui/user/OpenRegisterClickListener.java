package com.jalnorix.bbs.ui.user;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.jalnorix.bbs.common.UrlRouter;

class OpenRegisterClickListener implements OnClickListener {
    final ForumLoginActivity activity;

    OpenRegisterClickListener(ForumLoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity.ctx, RegisterActivity.class));
        // Listens for CloseLogin so a finished registration also closes this login screen. Each
        // receiver is registered into extraReceiver only once and reused by later clicks.
        if (activity.extraReceiver == null) {
            activity.extraReceiver = UrlRouter.registerReceiver(activity.ctx,
                    "com.jalnorix.bbs.action.CloseLogin",
                    new CloseLoginReceiver(this));
        }
    }
}
