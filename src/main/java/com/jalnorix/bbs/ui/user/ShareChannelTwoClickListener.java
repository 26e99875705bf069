/*
 * Starts a Weibo login through the share helper, with the login screen as the host activity.
 */
package com.jalnorix.bbs.ui.user;

import android.view.View;
import android.view.View.OnClickListener;

import com.jalnorix.lib.share.ShareHelper;

class ShareChannelTwoClickListener implements OnClickListener {
    final ForumLoginActivity activity;

    ShareChannelTwoClickListener(ForumLoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void onClick(View v) {
        ShareHelper.loginWeibo(activity);
    }
}
