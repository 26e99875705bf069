/*
 * When clicked, opens a fixed family page in whatever app handles ACTION_VIEW, started from
 * PageAboutActivity.
 */
package com.jalnorix.coc.app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class FamilyLinkClickListener implements View.OnClickListener {
    final PageAboutActivity activity;

    FamilyLinkClickListener(PageAboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            Uri uri = Uri.parse("http://m.gameportal.example/family");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
