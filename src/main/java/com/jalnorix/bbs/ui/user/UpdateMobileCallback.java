/*
 * Handles the verification-code request result. It dismisses the loading dialog, then shows a
 * toast with either the server's description or a connection error.
 */
package com.jalnorix.bbs.ui.user;

import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.GeneralResponse;
import com.jalnorix.bbs.widget.LoadingDialogManager;
import com.jalnorix.lib.common.UiUtils;

class UpdateMobileCallback implements ResultCallback {
    final GetMobileCodeClickListener outer;

    UpdateMobileCallback(GetMobileCodeClickListener listener) {
        outer = listener;

    }

    @Override
    public void onResult(Object r) {
        LoadingDialogManager.dismiss();
        // The callback is untyped, so the result is cast here. A null result is treated as a
        // failed connection.
        GeneralResponse response = (GeneralResponse) r;
        if (response != null) {
            UiUtils.showShortToast(outer.activity.context, response.ResultDescripts);
        } else {
            UiUtils.showConnectionError(outer.activity.context);
        }
    }
}
