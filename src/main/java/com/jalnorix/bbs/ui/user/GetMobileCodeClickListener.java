/*
 * Click handler that validates the typed phone number and then starts the countdown timer and
 * requests a verification code for that number.
 */
package com.jalnorix.bbs.ui.user;

import android.view.View;

import com.jalnorix.bbs.widget.LoadingDialogManager;
import com.jalnorix.lib.common.UiUtils;

import java.util.Timer;

class GetMobileCodeClickListener implements View.OnClickListener {
    final UpdateMobileActivity activity;

    GetMobileCodeClickListener(UpdateMobileActivity activity) {

        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        // Clear any earlier tips first, so only messages from this attempt stay visible.
        activity.mobileTip.setVisibility(View.GONE);
        activity.codeTip.setVisibility(View.GONE);
        String phoneNumber = activity.mobileEdit.getText().toString();
        if (!activity.validateMobile(phoneNumber)) {
            UiUtils.showShortToast(activity.context, "请将手机信息填写完整");
        } else {
            activity.countdownTimer = new Timer();
            // A zero delay fires the first tick at once, so the button hides immediately. The
            // countdown runs whatever the request's outcome, because it starts before the reply
            // arrives.
            activity.countdownTimer.scheduleAtFixedRate(new CountdownTask(this), 0, activity.tickIntervalMillis);
            LoadingDialogManager.show(activity.context);
            activity.userApi.requestPhoneCode(phoneNumber, new UpdateMobileCallback(this));
        }

    }
}
