/*
 * Fetches one post by article id and delivers it as DemoCommentCount through the callback.
 */
package com.jalnorix.coc.app.demoneed;

import android.content.Context;

import com.jalnorix.bbs.http.api.BaseApi;
import com.jalnorix.bbs.http.callback.ResultCallback;

public class PostApi extends BaseApi {

    public PostApi(Context context) {
        super(context);
    }

    public void loadPost(String articleId, ResultCallback<DemoCommentCount> resultCallback) {
        super.fetch(buildUrl("http://api.community.example/Post?aid=%s", articleId), DemoCommentCount.class, resultCallback);
    }

}
