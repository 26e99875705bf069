/*
 * Click handler that closes the settings screen by finishing its activity.
 */
package com.jalnorix.coc.app;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final PageSettingActivity activity;

    BackClickListener(PageSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
