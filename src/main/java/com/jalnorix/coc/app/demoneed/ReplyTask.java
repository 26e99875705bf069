/*
 * Sends one reply as a form POST and parses the answer into a ReplayResponse. BaseApi.submit calls
 * get(), which runs sendReply with the values given to the constructor.
 */
package com.jalnorix.coc.app.demoneed;

import com.jalnorix.bbs.http.callback.Supplier;
import com.jalnorix.bbs.http.response.ReplayResponse;
import com.jalnorix.lib.common.FileUtils;
import com.jalnorix.lib.common.HttpRequester;
import com.jalnorix.lib.common.UiUtils;

import java.util.HashMap;
import java.util.Map;

class ReplyTask implements Supplier {
    final ReplyService service;
    final String postId;
    final String body;
    final String attachmentIds;

    ReplyTask(ReplyService service, String articleId, String replyBody, String attachmentIds) {
        this.service = service;
        postId = articleId;
        body = replyBody;
        this.attachmentIds = attachmentIds;
    }

    @Override
    public Object get() {
        return sendReply();
    }

    public ReplayResponse sendReply() {
        ReplayResponse response = null;
        // The path is formatted through the owning service's buildUrl with the article id, with
        // type=1 in the query.
        String url = service.buildUrl("/Post/%s?type=1", postId);
        Map<String, Object> params = new HashMap<String, Object>();
        // The form carries the reply text and the attachment ids; DemoCommentActivity sends an
        // empty string for the latter.
        params.put("Body", body);
        params.put("AttachmentIds", attachmentIds);
        byte[] result =  new HttpRequester().postForm(url, params);
        // A null body from HttpRequester is logged and gives a null response, leaving the failure
        // for the callback to handle.
        if (result == null) {
            UiUtils.logInfo("网络访问", "回复请求结果为空");
            return null;
        } else {
            UiUtils.logInfo("网络访问", "请求结果  -- " + new String(result));
            response = FileUtils.parseBytes(result, ReplayResponse.class);
        }
        return response;
    }
}
