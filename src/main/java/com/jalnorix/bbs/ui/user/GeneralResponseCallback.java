/*
 * Result callback for a request sent from the private-message detail screen. Its only logic tests
 * for a non-null response whose ResponseCode is 0.
 */
package com.jalnorix.bbs.ui.user;

import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.GeneralResponse;

class GeneralResponseCallback implements ResultCallback<GeneralResponse> {
    final MsgPrivateDetailActivity activity;

    GeneralResponseCallback(MsgPrivateDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(GeneralResponse response) {
        if (response != null && response.ResponseCode == 0) {

        }
    }
}
