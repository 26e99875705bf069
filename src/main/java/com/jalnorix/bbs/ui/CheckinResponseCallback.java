/*
 * Handles the check-in API result for ForumFragment. It always dismisses the loading dialog first.
 * A ResultCode of 0 shows a success toast, marks Globals.userInfo as checked in, hides the sign
 * button and calls UrlRouter.openBox. A null response or any other code shows the
 * userinfo_sign_error string instead.
 */
package com.jalnorix.bbs.ui;

import android.view.View;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.UserInfoResponse;
import com.jalnorix.bbs.widget.LoadingDialogManager;

/**
 * 是否签到回调
 */
class CheckinResponseCallback implements ResultCallback<UserInfoResponse> {

    CheckinResponseCallback(ForumFragment forumFragment) {
        fragment = forumFragment;
    }

    final ForumFragment fragment;

    @Override
    public void onResult(UserInfoResponse response) {
        LoadingDialogManager.dismiss();

        if (response != null && response.ResultCode == 0) {

            UrlRouter.showToast(fragment.context, "签到成功");
            Globals.userInfo.HasCheckin = true;
            // 签到布局隐藏
            fragment.signButton.setVisibility(View.GONE);
            UrlRouter.openBox(fragment.context);


        } else {
            UrlRouter.showToast(fragment.context, fragment.getString(R.string.userinfo_sign_error));

        }
    }
}
