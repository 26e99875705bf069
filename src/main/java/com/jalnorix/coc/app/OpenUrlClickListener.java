/*
 * When clicked, opens AppConfig.baseUrl with an ACTION_VIEW intent from PageAboutActivity. The
 * value is read on each click, so later changes to it take effect.
 */
package com.jalnorix.coc.app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valrerel.app.navigation.AppConfig;

class OpenUrlClickListener implements View.OnClickListener {
    final PageAboutActivity activity;

    OpenUrlClickListener(PageAboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            Uri uri = Uri.parse(AppConfig.baseUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
