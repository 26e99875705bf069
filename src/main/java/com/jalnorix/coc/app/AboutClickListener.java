/*
 * Click handler for the settings screen that opens PageAboutActivity, building the intent from the
 * clicked view's context and starting it through the settings activity.
 */
package com.jalnorix.coc.app;

import android.content.Intent;
import android.view.View;

class AboutClickListener implements View.OnClickListener {
    final PageSettingActivity activity;

    AboutClickListener(PageSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(view.getContext(), PageAboutActivity.class);
        activity.startActivity(intent);
    }
}
