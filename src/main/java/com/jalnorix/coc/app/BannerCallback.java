/*
 * Result callback for the banner request. A non-null response has its Sliders stored on the home
 * activity, which then rebuilds its banners; a null result changes nothing.
 */
package com.jalnorix.coc.app;

import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.BannerDataResponse;

class BannerCallback implements ResultCallback<BannerDataResponse> {
    final PageHomeActivity activity;

    BannerCallback(PageHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BannerDataResponse result) {
        if (result != null) {
            activity.sliders = result.Sliders;
            activity.refreshBanners();
        }
    }
}
