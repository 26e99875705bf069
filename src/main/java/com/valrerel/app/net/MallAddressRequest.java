/*
 * Requests the user's mall address list from the mall base URL plus "/Address" and delivers it,
 * parsed as MallUserAddJson, to the given callback through the inherited fetch.
 */
package com.valrerel.app.net;

import android.content.Context;

import com.valrerel.app.json.MallUserAddJson;
import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.http.api.BaseApi;
import com.jalnorix.bbs.http.callback.ResultCallback;

public class MallAddressRequest extends BaseApi {

    public static final String addressPath = Globals.mallUrl + "/Address";

    public MallAddressRequest(Context context) {
        super(context);
    }

    public void fetchAddress(@SuppressWarnings("rawtypes") ResultCallback callable) {
        super.fetch(buildUrl(addressPath), MallUserAddJson.class, callable);
    }

}
