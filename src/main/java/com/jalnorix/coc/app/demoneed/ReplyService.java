/*
 * Posts a reply to an article: postReply wraps the arguments in a ReplyTask and hands it to
 * BaseApi.submit, which delivers the ReplayResponse to the callback.
 */
package com.jalnorix.coc.app.demoneed;

import android.content.Context;

import com.jalnorix.bbs.http.api.BaseApi;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.ReplayResponse;

public class ReplyService extends BaseApi {

    private final String postUrlFormat = "/Post/%s?type=1";

    public ReplyService(Context context) {
        super(context);
    }

    //上传发帖数据请求
    public void postReply(String articleId, String body, String attachmentIds, ResultCallback<ReplayResponse> resultCallback) {
        super.submit(new ReplyTask(this, articleId, body, attachmentIds), resultCallback);
    }

}
