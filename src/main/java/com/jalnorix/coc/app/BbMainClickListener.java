/*
 * Click handler on the home screen that starts bb_MainActivity, using the home activity's activity
 * field as the intent context.
 */
package com.jalnorix.coc.app;

import android.content.Intent;
import android.view.View;

import com.jalnorix.bb.app.bb_MainActivity;

class BbMainClickListener implements View.OnClickListener {
    final PageHomeActivity activity;

    BbMainClickListener(PageHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.activity, bb_MainActivity.class);
        activity.startActivity(intent);
    }
}
