/*
 * Submits an order for the item id formatted into "/Order/%d" under the mall base URL and returns
 * the parsed MallOrderItemJson through the callback.
 */
package com.valrerel.app.net;

import android.content.Context;

import com.valrerel.app.json.MallOrderItemJson;
import com.valrerel.app.json.MallUserAddInfo;
import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.http.api.BaseApi;
import com.jalnorix.bbs.http.callback.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class MallOrderSubmitRequest extends BaseApi {

    public static final String orderPath = Globals.mallUrl + "/Order/%d";

    public MallOrderSubmitRequest(Context context) {
        super(context);
    }

    public void submitOrder(int aId, MallUserAddInfo aInfo, ResultCallback<MallOrderItemJson> resultCallback) {
        String aUrl = buildUrl(orderPath, aId);
        // With no address info the form stays null and sendForm receives null; otherwise the
        // address's Name, City, Address, PostCode and Phone are sent under those same keys.
        Map<String, Object> aForm = null;
        if (aInfo != null) {
            aForm = new HashMap<>();
            aForm.put("Name", aInfo.Name);
            aForm.put("City", aInfo.City);
            aForm.put("Address", aInfo.Address);
            aForm.put("PostCode", aInfo.PostCode);
            aForm.put("Phone", aInfo.Phone);
        }
        super.sendForm(aUrl, aForm, MallOrderItemJson.class, resultCallback);
    }

}
