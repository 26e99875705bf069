/*
 * Starts a check-in from the user center. It shows a busy dialog, then calls the check-in API with
 * a callback that updates this fragment.
 */
package com.jalnorix.bbs.ui.user;

import android.view.View;
import android.view.View.OnClickListener;

import com.jalnorix.bbs.widget.LoadingDialogManager;

class CheckinClickListener implements OnClickListener {
    final UserInfoFragment userCenter;

    CheckinClickListener(UserInfoFragment fragment) {
        userCenter = fragment;
    }

    @Override
    public void onClick(View view) {
        // The busy dialog stays up until CheckinResultCallback dismisses it.
        LoadingDialogManager.showMessage(userCenter.context, "操作中");
        userCenter.api.checkin(new CheckinResultCallback(this));
    }

}
