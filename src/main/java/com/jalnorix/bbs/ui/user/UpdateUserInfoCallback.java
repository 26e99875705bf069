/*
 * Handles the profile update reply after dismissing the busy dialog. On result code 0 it reports
 * success, returns RESULT_OK with isEdited true and closes the edit screen. A nonzero code shows
 * the server's description, and a null reply shows a connection error.
 */
package com.jalnorix.bbs.ui.user;

import android.app.Activity;
import android.content.Intent;

import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.UserInfoResponse;
import com.jalnorix.bbs.widget.LoadingDialogManager;
import com.jalnorix.lib.common.UiUtils;

class UpdateUserInfoCallback implements ResultCallback {
    final EditUserInfoActivity activity;

    UpdateUserInfoCallback(EditUserInfoActivity editActivity) {
        activity = editActivity;
    }

    @Override
    public void onResult(Object response) {
        LoadingDialogManager.dismiss();
        // The raw callback result is cast here, so a reply of any other type would throw
        // ClassCastException.
        UserInfoResponse r = (UserInfoResponse) response;
        if (r != null) {
            if (r.ResultCode == 0) {
                UiUtils.showShortToast(activity.ctx, "修改成功");
                activity.edited = true;
                Intent intent = new Intent();
                intent.putExtra("isEdited", activity.edited);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            } else {
                UiUtils.showShortToast(activity.ctx, r.ResultDescripts);
            }
        } else {
            UiUtils.showConnectionError(activity.ctx);
        }
    }

}
