/*
 * Click handler that closes the handbook screen by finishing its activity.
 */
package com.jalnorix.coc.app;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final PageHandBookActivity activity;

    CloseClickListener(PageHandBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
