/*
 * Builds a clip lookup by appending the given URL, a timestamp and a signature to the configured
 * parser URL, then fetches the result as ClipsFromSo through the base API's fetch.
 */
package com.valrerel.app.net;

import android.content.Context;

import com.valrerel.app.navigation.AppConfig;
import com.jalnorix.bbs.http.api.BaseApi;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.talnelin.heartstoneyp.bean.ClipsFromSo;

public class ClipsRequest extends BaseApi {
    private final String clipsUrl = AppConfig.videoParserUrl;

    public ClipsRequest(Context context) {
        super(context);
    }

    public void requestClips(String url, long ts, String sign, ResultCallback callback) {
        super.fetch(clipsUrl + url + "&ts=" + ts + "&sign=" + sign, ClipsFromSo.class, callback);
    }
}
