/*
 * Closes the owning WdzxHomeActivity on tap; bindListeners attaches it to the btn_close button.
 */
package com.jalnorix.coc.app.find.wdzx;

import android.view.View;

class WdzxFinishListener implements View.OnClickListener {

    final WdzxHomeActivity activity;

    WdzxFinishListener(WdzxHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
