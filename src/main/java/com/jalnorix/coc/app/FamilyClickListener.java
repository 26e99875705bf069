/*
 * Click handler on the settings screen that opens FamilyActivity, building the intent from the
 * clicked view's context and starting it through the settings activity.
 */
package com.jalnorix.coc.app;

import android.content.Intent;
import android.view.View;

import com.valrerel.app.FamilyActivity;

class FamilyClickListener implements View.OnClickListener {
    final PageSettingActivity activity;

    FamilyClickListener(PageSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(view.getContext(), FamilyActivity.class);
        activity.startActivity(intent);
    }
}
