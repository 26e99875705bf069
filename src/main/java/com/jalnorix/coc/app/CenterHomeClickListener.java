/*
 * Click handler on the home screen that opens CenterHomeActivity with the url_type extra set to 2,
 * using the home activity's activity field as the intent context.
 */
package com.jalnorix.coc.app;

import android.content.Intent;
import android.view.View;

import com.valrerel.app.center.CenterHomeActivity;

class CenterHomeClickListener implements View.OnClickListener {
    final PageHomeActivity activity;

    CenterHomeClickListener(PageHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.activity, CenterHomeActivity.class);
        intent.putExtra("url_type", 2);
        activity.startActivity(intent);
    }
}
