/*
 * Queries the helper Search endpoint for recruitment lists, either by user id or by name, and
 * posts an edited list back. Searches go through BaseApi.fetchCached with a local cache file.
 * Submission serializes the list with Gson and hands an UpdateTask to BaseApi.submit.
 */
package com.jalnorix.coc.app.data;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.gson.Gson;
import com.jalnorix.bbs.http.api.BaseApi;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.coc.app.entity.ConscribeJson;
import com.jalnorix.coc.app.entity.ResultJson;

public class ConscribeSearch extends BaseApi{

    public String searchUrl = "http://helper.community.example/api/Search?";

    public ConscribeSearch(Context context) {
        super(context);
    }

    public ConscribeJson searchByUserId(int userId, ResultCallback resultCallback) {
        String url = "";
        // -1 means no filter, so the bare URL is fetched; otherwise the parameter is appended
        // directly because searchUrl already ends with "?", e.g. userId 7 gives
        // "...Search?userId=7". Both cases use the same cache file.
        if (userId==-1){
            url = searchUrl;
        }else{
            url = searchUrl
            +"userId="+userId;
        }
        return super.fetchCached(url, "cocConscribeList" + ".txt", ConscribeJson.class, resultCallback);
    }

    public ConscribeJson searchByName(String name, ResultCallback resultCallback) {
        // The name is URI-encoded in the query but used unencoded as the cache file prefix, so
        // each searched name gets its own cache file.
        return super.fetchCached(searchUrl
                +"name="+Uri.encode(name), name+"cocConscribeList"+".txt", ConscribeJson.class, resultCallback);
    }

    /**
     * 向服务器发送名单，成功返回结果。
     */
    public void submitConscribe(ConscribeJson.ConscribeDetails list, ResultCallback<ResultJson> resultCallback){
        String send = new Gson().toJson(list);
        Log.i("==============", "============="+send);
        // The POST and response parsing happen in UpdateTask.sendUpdate; the ResultJson, or null
        // on a network error, reaches the callback.
        super.submit(new UpdateTask(this, send), resultCallback);
    }
}
