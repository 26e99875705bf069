/*
 * Reads banner data from a local cache file and starts a refresh from the helper endpoint.
 * fetchBanner passes the same cache file name to BaseApi.fetchCached that getCachedBanner reads.
 * It then returns what the file holds at that moment, while the fetched result is delivered
 * through the callback.
 */
package com.jalnorix.coc.app.data;

import android.content.Context;

import com.jalnorix.bbs.http.api.BaseApi;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.BannerDataResponse;
import com.jalnorix.lib.common.FileUtils;

public class BannerCache extends BaseApi {

    private final String helperUrl = "http://api.community.example/Helper";
    private final String cacheFileName = "COCBannerCache.txt";

    public BannerCache(Context context) {
        super(context);
    }

    /**
     * 获取缓存的数据
     */
    public BannerDataResponse getCachedBanner() {
        // fetchBanner calls this right after starting the refresh, so a caller can show the stored
        // copy before the callback fires.
        return FileUtils.readCachedObject(context, cacheFileName, BannerDataResponse.class);
    }

    /**
     * 返回缓存的数据并更新
     */
    public BannerDataResponse fetchBanner(ResultCallback<BannerDataResponse> resultCallback) {
        // 更新
        super.fetchCached(buildUrl(helperUrl), cacheFileName, BannerDataResponse.class, resultCallback);
        // 直接返回
        return getCachedBanner();
    }

}
