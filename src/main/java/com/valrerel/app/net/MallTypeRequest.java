/*
 * Fetches the mall's type list from the mall base URL plus "/Mall" through the inherited
 * fetchCached, using the cache name "mall_type_cache.xml", and returns whatever that call returns
 * while passing the callback on.
 */
package com.valrerel.app.net;

import android.content.Context;

import com.valrerel.app.json.MallTypeJson;
import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.http.api.BaseApi;
import com.jalnorix.bbs.http.callback.ResultCallback;

public class MallTypeRequest extends BaseApi {

    private static final String CACHE = "mall_type_cache.xml";

    public static final String typePath = Globals.mallUrl + "/Mall";

    public MallTypeRequest(Context context) {
        super(context);
    }

    public MallTypeJson fetchTypes(ResultCallback<MallTypeJson> callable) {
        return super.fetchCached(buildUrl(typePath), CACHE, MallTypeJson.class, callable);
    }
}
