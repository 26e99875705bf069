/*
 * Click listener that closes its PageAboutActivity, whatever view was clicked.
 */
package com.jalnorix.coc.app;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final PageAboutActivity activity;

    FinishClickListener(PageAboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
