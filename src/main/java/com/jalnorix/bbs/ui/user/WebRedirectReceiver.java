/*
 * Reacts to a redirect broadcast by loading the check-in page into the web center's web view. The
 * page URL is built with a new UserApi for the receiving context.
 */
package com.jalnorix.bbs.ui.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalnorix.bbs.http.api.UserApi;

public class WebRedirectReceiver extends BroadcastReceiver {

    final CenterWebCenterActivity activity;

    public WebRedirectReceiver(CenterWebCenterActivity webActivity) {
        activity = webActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // the redirect url is read but the check-in page is loaded instead
        intent.getStringExtra("redirect_url");
        String url = new UserApi(context).buildCheckinUrl();
        // The load replaces whatever page the web view was showing.
        activity.webView.loadUrl(url);
    }
}
