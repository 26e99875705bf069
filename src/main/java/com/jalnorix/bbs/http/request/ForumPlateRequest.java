/*
 * Loads the forum's boards from the "/Forum" path through the inherited fetchCached, passing a
 * cache key with the request, and types the result as BbsResponse.
 */
package com.jalnorix.bbs.http.request;

import android.content.Context;

import com.jalnorix.bbs.http.api.BaseApi;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.BbsResponse;

public class ForumPlateRequest extends BaseApi {
    //论坛板块
    public String cacheKey = "forum_plate_data";
    public String forumPath ="/Forum";
    public ForumPlateRequest(Context context) {
        super(context);
    }
    public BbsResponse loadForumPlates(final ResultCallback<BbsResponse>
            callback) {
        // Returns whatever fetchCached returns and also passes the callback on. The key is read on
        // each call, so setting the public cacheKey field first changes the key that call uses.
        return super.fetchCached(buildUrl(forumPath),cacheKey, BbsResponse.class,
            callback);
    }
}
