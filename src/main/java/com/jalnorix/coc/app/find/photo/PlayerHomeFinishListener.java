/*
 * Closes the owning PlayerHomeActivity on tap; bindListeners attaches it to the btn_back button.
 */
package com.jalnorix.coc.app.find.photo;

import android.view.View;

class PlayerHomeFinishListener implements View.OnClickListener {

    final PlayerHomeActivity activity;

    PlayerHomeFinishListener(PlayerHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
