/*
 * Asks the server for one page of replies to a post. The post id, start position and page size go
 * into a fixed path template. The request and its callback are then handed to the inherited fetch,
 * typed as CommentListResponse.
 */
package com.jalnorix.bbs.http.request;

import android.content.Context;

import com.jalnorix.bbs.http.api.BaseApi;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.CommentListResponse;

/**
 * 获取回复列表
 */
public class CommentListRequest extends BaseApi {
    /**
     * The slots are filled in order: %s takes the article id, the first %d takes bf and the second
     * takes count. order=0 and comment=-1 are fixed, so no caller can change them.
     */
    private String commentUrlTemplate = "/Post/%s?bf=%d&count=%d&order=0&comment=-1";

    public CommentListRequest(Context context) {
        super(context);
    }

    /**
     * 获取回复列表
     */
    public void loadComments(String articleId, int startIndex, int perCount,
                                            final ResultCallback<CommentListResponse> callback) {
        super.fetch(buildUrl(commentUrlTemplate,articleId, startIndex, perCount), CommentListResponse.class, callback);
    }

    /**
     * 获取回复列表
     * 默认值：startIndex=1， perCount=20
     */
    public void loadComments(String articleId, final ResultCallback<CommentListResponse> callback) {
        // Behaves exactly like the four-argument form with startIndex 1 and perCount 20, so
        // loadComments(id, cb) sends the same URL as loadComments(id, 1, 20, cb).
        super.fetch(buildUrl(commentUrlTemplate,articleId, 1, 20), CommentListResponse.class, callback);
    }

}
