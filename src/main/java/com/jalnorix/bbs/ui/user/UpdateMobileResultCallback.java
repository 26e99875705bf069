/*
 * Handles the bind-phone reply, dismissing the loading dialog first. Any non-null reply toasts its
 * ResultDescripts. On ResultCode 0 the entered number is returned as the mobile extra with
 * RESULT_OK before the activity finishes. A null reply shows a connection error.
 */
package com.jalnorix.bbs.ui.user;

import android.app.Activity;
import android.content.Intent;

import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.GeneralResponse;
import com.jalnorix.bbs.widget.LoadingDialogManager;
import com.jalnorix.lib.common.UiUtils;

class UpdateMobileResultCallback implements ResultCallback {
    final UpdateMobileClickListener listener;
    final String phone;

    UpdateMobileResultCallback(UpdateMobileClickListener listener, String phone) {
        this.listener = listener;
        this.phone = phone;
    }

    @Override
    public void onResult(Object result) {
        LoadingDialogManager.dismiss();
        // The raw ResultCallback delivers Object, so the reply is cast; any type other than
        // GeneralResponse throws ClassCastException here.
        GeneralResponse response = (GeneralResponse) result;
        if (response != null) {
            UiUtils.showShortToast(listener.activity.context, response.ResultDescripts);
            if (response.ResultCode == 0) {
                Intent intent = new Intent();
                intent.putExtra("mobile", phone);
                listener.activity.setResult(Activity.RESULT_OK, intent);
                listener.activity.finish();
            }
        } else {
            UiUtils.showConnectionError(listener.activity.context);
        }
    }
}
