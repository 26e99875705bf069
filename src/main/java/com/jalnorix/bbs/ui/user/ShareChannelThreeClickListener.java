/*
 * Starts a Tencent login through the share helper, with the login screen as the host activity.
 */
package com.jalnorix.bbs.ui.user;

import android.view.View;
import android.view.View.OnClickListener;

import com.jalnorix.lib.share.ShareHelper;

class ShareChannelThreeClickListener implements OnClickListener {
    final ForumLoginActivity activity;

    ShareChannelThreeClickListener(ForumLoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void onClick(View v) {
        ShareHelper.loginTencent(activity);
    }
}
