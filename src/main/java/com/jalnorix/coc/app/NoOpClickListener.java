/*
 * Click handler that does nothing when clicked; it only keeps a reference to the settings
 * activity.
 */
package com.jalnorix.coc.app;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final PageSettingActivity activity;

    NoOpClickListener(PageSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

    }
}
