/*
 * Click handler on the home screen that starts MallMainActivity, using the home activity itself,
 * not its activity field, as the intent context.
 */
package com.jalnorix.coc.app;

import android.content.Intent;
import android.view.View;

import com.valrerel.app.mall.MallMainActivity;

class OpenActivityClickListener implements View.OnClickListener {
    final PageHomeActivity activity;

    OpenActivityClickListener(PageHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, MallMainActivity.class);
        activity.startActivity(intent);
    }
}
