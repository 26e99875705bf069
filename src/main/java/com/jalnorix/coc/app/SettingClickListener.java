/*
 * Click handler on the home screen that opens PageSettingActivity, using the home activity's
 * activity field as the intent context.
 */
package com.jalnorix.coc.app;

import android.content.Intent;
import android.view.View;

class SettingClickListener implements View.OnClickListener {
    final PageHomeActivity activity;

    SettingClickListener(PageHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.activity, PageSettingActivity.class);
        activity.startActivity(intent);
    }
}
