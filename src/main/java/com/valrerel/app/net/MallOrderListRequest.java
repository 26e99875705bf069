/*
 * Wraps two mall order calls: fetching one page of the order list, twenty orders per page, and
 * cancelling an order by posting a form to the order endpoint. Both pass the parsed reply to the
 * caller's callback.
 */
package com.valrerel.app.net;

import android.content.Context;

import com.valrerel.app.json.MallOrderListJson;
import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.db.entity.LingTaoResultJson;
import com.jalnorix.bbs.http.api.BaseApi;
import com.jalnorix.bbs.http.callback.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class MallOrderListRequest extends BaseApi {

    /**
     * The page number fills %d and pl is fixed at 20, so fetchOrderList(3, cb) requests
     * ".../Order?page=3&pl=20".
     */
    public static final String orderListPath = Globals.mallUrl + "/Order?page=%d&pl=20";
    public static final String orderPostPath = Globals.mallUrl + "/Order";

    public MallOrderListRequest(Context context) {
        super(context);
    }

    public void fetchOrderList(int aPage,
                               ResultCallback<MallOrderListJson> resultCallback) {
        super.fetch(buildUrl(orderListPath, aPage), MallOrderListJson.class, resultCallback);
    }

    public void cancelOrder(String aOrderId, String aContent,
                            ResultCallback<LingTaoResultJson> resultCallback) {
        String aUrl = buildUrl(orderPostPath);

        // The cancel form carries the order id and a fixed reason text along with the two keys.
        Map<String, Object> aParams = new HashMap<>();
        aParams.put("id", aOrderId);
        aParams.put("Reason", "其他原因");
        // AccessKey and DeviceKey take their values from Globals.accessKey and
        // Globals.deviceKey.
        aParams.put("AccessKey", Globals.accessKey);
        aParams.put("DeviceKey", Globals.deviceKey);

        super.sendForm(aUrl, aParams, LingTaoResultJson.class, resultCallback);
    }

}
