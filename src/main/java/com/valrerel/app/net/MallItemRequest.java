/*
 * Fetches one mall item's full info by id, formatting the id into "/Item/%d" under the mall base
 * URL, and hands the parsed MallItemAllInfo to the callback.
 */
package com.valrerel.app.net;

import android.content.Context;

import com.valrerel.app.json.MallItemAllInfo;
import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.http.api.BaseApi;
import com.jalnorix.bbs.http.callback.ResultCallback;

public class MallItemRequest extends BaseApi {

    public static final String itemPath = Globals.mallUrl + "/Item/%d";

    public MallItemRequest(Context context) {
        super(context);
    }

    public void fetchItem(int aId, @SuppressWarnings("rawtypes") ResultCallback callable) {
        String aUrl = buildUrl(itemPath, aId);
        super.fetch(aUrl, MallItemAllInfo.class, callable);
    }

}
