/*
 * Closes the comment editor screen when its back icon is tapped.
 */
package com.jalnorix.coc.app.demoneed;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final DemoCommentActivity activity;

    CloseClickListener(DemoCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
