/*
 * Handles the server reply to publishing an article. A Code of 0 means success. Any other code
 * shows the server's Reason, or a default message when Reason is empty, and a null response is
 * treated as a connection error.
 */
package com.jalnorix.bbs.ui;

import android.content.Intent;

import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.ReleaseArticleResponse;
import com.jalnorix.bbs.widget.LoadingDialogManager;
import com.jalnorix.lib.common.StringUtils;
import com.jalnorix.lib.common.UiUtils;

class ReleaseArticleCallback implements ResultCallback<ReleaseArticleResponse> {
    final ForumPublishActivity owner;

    ReleaseArticleCallback(ForumPublishActivity forumpublishactivity) {
        owner = forumpublishactivity;
    }

    @Override
    public void onResult(ReleaseArticleResponse response) {
        // The loading dialog is dismissed first, whatever the outcome.
        LoadingDialogManager.dismiss();
        if (response != null) {
            if (response.Code == 0) {
                // 提示成功
                UiUtils.showShortToast(owner.context, "发布成功");
                Intent intent = new Intent(owner.context, ForumInfoActivity2.class);
                intent.putExtra("id", response.Result.Id);
                UiUtils.logMessage("帖子id---- " + response.Result.Id);
                // Broadcasts the publish-success action that PublishSuccessCallback listens for,
                // before this screen opens the new article and closes.
                UiUtils.sendBroadcast(owner.context, "com.jalnorix.bbs.action.PublishSuccess");
                owner.startActivity(intent);
                owner.finish();
            } else {
                // 提示错误信息
                UiUtils.showShortToast(owner.context, StringUtils.isEmpty(response.Reason)?"发布失败":response.Reason);
            }
        } else {
            UiUtils.showConnectionError(owner.context);
        }
    }
}
