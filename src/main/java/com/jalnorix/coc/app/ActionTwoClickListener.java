/*
 * Click handler that shows the image load dialog through LinkRouter. It passes the clicked view's
 * context and the settings activity's imageLoadText view.
 */
package com.jalnorix.coc.app;

import android.view.View;

import com.valrerel.app.navigation.LinkRouter;

class ActionTwoClickListener implements View.OnClickListener {
    final PageSettingActivity activity;

    ActionTwoClickListener(PageSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        LinkRouter.showImageLoadDialog(view.getContext(), activity.imageLoadText);
    }
}
