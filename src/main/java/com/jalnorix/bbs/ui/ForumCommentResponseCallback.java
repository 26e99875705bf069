/*
 * Handles the server's reply to a posted comment in ForumCommentActivity. The reply is parsed as
 * JSON. An Ok value of "true" clears the input, converts the whole reply into a CommentResponse,
 * returns it to the caller under "result" with RESULT_OK and closes the screen. Any other Ok value
 * shows the server's Reason text. Every path dismisses the loading dialog, and a null reply or
 * unparseable JSON shows a fixed toast instead.
 */
package com.jalnorix.bbs.ui;

import android.app.Activity;
import android.content.Intent;

import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.CommentResponse;
import com.jalnorix.bbs.widget.LoadingDialogManager;
import com.jalnorix.lib.common.FileUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评论请求回调
 */
class ForumCommentResponseCallback implements ResultCallback<String> {

    ForumCommentResponseCallback(ForumCommentActivity forumCommentActivity) {
        activity = forumCommentActivity;
    }

    final ForumCommentActivity activity;

    @Override
    public void onResult(String response) {
        if (response == null) {
            UrlRouter.showToast(activity.context, "服务器暂不支持此类型");
            LoadingDialogManager.dismiss();
        } else {


            // The input is cleared only once the server accepts the comment.
            try {
                JSONObject wbt = new JSONObject(response);
                String OK = null;
                String rea = null;

                // A missing Ok or Reason key throws JSONException, which dismisses the dialog and
                // shows a toast.
                OK = wbt.getString("Ok");
                // Only the exact text "true" counts as success; "True" or "1" goes to the Reason
                // branch.
                if ("true".equals(OK)) {
                    LoadingDialogManager.dismiss();
                    activity.contentEdit.setText("");
                    Intent intent = new Intent();
                    // The same reply text is parsed a second time into a CommentResponse, so the
                    // caller can read it from the "result" extra in onActivityResult.
                    CommentResponse result = (CommentResponse) FileUtils.fromJson(response.toString().getBytes(),
                            CommentResponse.class);
                    intent.putExtra("result", result);
                    // setResult has to come before finish() for the caller to receive RESULT_OK
                    // with the extra.
                    activity.setResult(Activity.RESULT_OK, intent);
                    UrlRouter.showToast(activity.getApplication(), "评论成功");
                    activity.finish();
                } else {
                    LoadingDialogManager.dismiss();
                    rea = wbt.getString("Reason");
                    UrlRouter.showToast(activity.getApplication(), rea);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                LoadingDialogManager.dismiss();
                UrlRouter.showToast(activity.getApplication(), "评论失败");
            }

        }
    }
}
