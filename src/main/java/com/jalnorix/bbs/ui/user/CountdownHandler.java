/*
 * Runs one countdown tick per message, using the activity's shared countdown fields. While time
 * remains it swaps the get-code button for a remaining-seconds label, and when the count reaches
 * zero it cancels the timer and restores the button.
 */
package com.jalnorix.bbs.ui.user;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.jalnorix.bbs.R;

class CountdownHandler extends Handler {
    final UpdateMobileActivity activity;

    CountdownHandler(UpdateMobileActivity updateMobileActivity) {
        this.activity = updateMobileActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Each message takes one tick off the remaining total. For example, with a total of 3000
        // and a tick of 1000, the messages show 2, then 1, and the third message resets.
        activity.countdownTotalMillis = activity.countdownTotalMillis - activity.tickIntervalMillis;
        if (activity.countdownTotalMillis <= 0) {
            if (activity.countdownTimer != null) {
                activity.countdownTimer.cancel();
                activity.countdownTimer = null;
            }
            activity.getCodeButton.setVisibility(View.VISIBLE);
            activity.getCodeResultText.setVisibility(View.GONE);
            // Refill the total so the next countdown starts full. This keeps the same
            // seconds-times-tick relation that the tick arithmetic above relies on.
            activity.countdownTotalMillis = activity.countdownSeconds * activity.tickIntervalMillis;
        } else {
            activity.getCodeButton.setVisibility(View.GONE);
            activity.getCodeResultText.setVisibility(View.VISIBLE);
            activity.getCodeResultText.setText(String.format(activity.context.getString(R.string.bangding_get_yanzhengma_res), activity.countdownTotalMillis / activity.tickIntervalMillis));
        }
    }
}
