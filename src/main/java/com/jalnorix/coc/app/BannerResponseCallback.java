/*
 * Handles the banner request result for MainActivity's splash screen. When the network is up and
 * the response has an OpenScreen entry, it stores that entry on the activity. If its Url is
 * non-null, it also loads the Slider image into the splash view. Every other case calls
 * playFadeOut, and with no network a message is shown as well.
 */
package com.jalnorix.coc.app;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.valrerel.app.MainApp;
import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.BannerDataResponse;

class BannerResponseCallback implements ResultCallback<BannerDataResponse> {
    final MainActivity activity;

    BannerResponseCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BannerDataResponse response) {
        if (MainApp.getInstance().isNetworkAvailable()) {
            if (response != null) {
                if (response.OpenScreen != null) {
                    activity.topicSlider = response.OpenScreen;
                    // A null Url still leaves the entry stored in activity.topicSlider. It only
                    // skips loading the image.
                    if (activity.topicSlider.Url != null) {
                        ImageLoader.getInstance().displayImage(activity.topicSlider.Slider, activity.splashImage);
                    } else {
                        activity.playFadeOut();
                    }
                } else {
                    activity.playFadeOut();
                }
            } else {
                activity.playFadeOut();
            }
        } else {
            activity.playFadeOut();
            UrlRouter.showMessage(activity.context, activity.getResources().getString(R.string.network_not_available));
        }

    }
}
