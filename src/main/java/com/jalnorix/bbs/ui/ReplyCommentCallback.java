/*
 * Completes a reply post for ReplayActivity. It dismisses the loading dialog and toasts on
 * failure. On success it returns the last item of the result list, when present, to the caller and
 * finishes. Either way the post button is re-enabled.
 */
package com.jalnorix.bbs.ui;

import android.app.Activity;
import android.content.Intent;

import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.ReplyCommentResponse;
import com.jalnorix.bbs.widget.LoadingDialogManager;
import com.jalnorix.lib.common.UiUtils;

class ReplyCommentCallback implements ResultCallback<ReplyCommentResponse> {
    final ReplayActivity activity;

    ReplyCommentCallback(ReplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ReplyCommentResponse result) {

        LoadingDialogManager.dismiss();
        // A null result and Ok == false are both failures.
        if (result == null || !result.Ok) {
            UiUtils.showShortToast(activity.getApplicationContext(), "回复失败 ");
        } else {
            // 返回的数据
            Intent intent = new Intent();
            // When Result is present, its List must be non-null and non-empty, since the last
            // element is read.
            if (result.Result != null)
                intent.putExtra("result", result.Result.List.get(result.Result.List.size() - 1));
            // setResult precedes finish so the caller receives RESULT_OK with this intent.
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();

            // 提示成功消息
            UiUtils.showShortToast(activity.getApplicationContext(), "回复成功");
        }
        activity.postButton.setEnabled(true);
    }

}
