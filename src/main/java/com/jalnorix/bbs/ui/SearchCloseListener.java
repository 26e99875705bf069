/*
 * Close-button handler for SearchActivity that simply finishes the activity.
 */
package com.jalnorix.bbs.ui;

import android.view.View;

class SearchCloseListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchCloseListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
