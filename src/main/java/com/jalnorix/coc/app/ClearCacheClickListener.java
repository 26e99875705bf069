/*
 * Click handler on the settings screen that starts a new ClearCacheTask for each tap, handing it
 * this listener so the task can reach the activity.
 */
package com.jalnorix.coc.app;

import android.view.View;

class ClearCacheClickListener implements View.OnClickListener {
    final PageSettingActivity activity;

    ClearCacheClickListener(PageSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new ClearCacheTask(this).execute();
    }
}
