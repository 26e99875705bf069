/*
 * Click handler that hands every click on its view to the settings activity's onSettingsItemClick.
 */
package com.jalnorix.coc.app;

import android.view.View;

class SettingsItemClickListener implements View.OnClickListener {
    final PageSettingActivity activity;

    SettingsItemClickListener(PageSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onSettingsItemClick();
    }
}
