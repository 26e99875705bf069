/*
 * Submit handler for the phone-binding form. It hides the two tips, reads the mobile and code, and
 * asks the activity to validate them. Failing input gets a toast; passing input shows a loading
 * dialog and calls bindPhone.
 */
package com.jalnorix.bbs.ui.user;

import android.view.View;

import com.jalnorix.bbs.widget.LoadingDialogManager;
import com.jalnorix.lib.common.UiUtils;

class UpdateMobileClickListener implements View.OnClickListener {
    final UpdateMobileActivity activity;

    UpdateMobileClickListener(UpdateMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.mobileTip.setVisibility(View.GONE);
        activity.codeTip.setVisibility(View.GONE);

        String mobile = activity.mobileEdit.getText().toString();
        String code = activity.codeEdit.getText().toString();
        if (!activity.validateInput(mobile, code)) {
            UiUtils.showShortToast(activity.context, "请将手机信息填写完整");
        } else {
            LoadingDialogManager.show(activity.context);
            // The number is captured here because the callback returns it to the caller only after
            // the server accepts it.
            activity.userApi.bindPhone(mobile, code, new UpdateMobileResultCallback(this, mobile));
        }
    }
}
