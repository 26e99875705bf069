/*
 * Click handler that shows the font size dialog through LinkRouter. It passes the clicked view's
 * context and the settings activity's fontSizeText view.
 */
package com.jalnorix.coc.app;

import android.view.View;

import com.valrerel.app.navigation.LinkRouter;

class ActionOneClickListener implements View.OnClickListener {
    final PageSettingActivity activity;

    ActionOneClickListener(PageSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        LinkRouter.showFontSizeDialog(view.getContext(), activity.fontSizeText);
    }
}
